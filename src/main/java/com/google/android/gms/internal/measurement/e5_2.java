package com.google.android.gms.internal.measurement;

import util.Utils;

/** When a page of the app was last paused or resumed, in seconds. */
public final class e5_2 {
    public static long a;

    public static void a () {
        a = Utils.currentTime();
    }
}
