// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served).
package ads_mobile_sdk;

public class lk0 {
    public Object c() {
        return null;
    }
}
