package timing;

import util.Utils;

/** When a page of the app was last paused or resumed, in seconds. */
public final class PageTimes {
    public static long last;

    public static void stamp () {
        last = Utils.currentTime();
    }
}
