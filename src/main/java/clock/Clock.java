/*
 * A static alias that passes Utils.currentTime() through unchanged.
 */
package clock;

import util.Utils;

public final class Clock {
    public static long nowSeconds() {
        return Utils.currentTime();
    }
}
