// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served).
package ads_mobile_sdk;

public class e53 {
    public Object e() {
        return null;
    }
}
