// Plain stand-in for a lazy provider of the Google Mobile Ads SDK (not served).
package ads_mobile_sdk;

import ads_mobile_sdk.gk;

public class th {
    gk instance;

    public Object get() {
        if (instance == null) instance = new gk();
        return instance;
    }
}
