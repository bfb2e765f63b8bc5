/*
 * Current time in whole Unix seconds, taken from Utils.currentTime.
 */
package timing;

import util.Utils;

public final class TimeUtil {
    public static long now () {
        return Utils.currentTime();
    }
}
