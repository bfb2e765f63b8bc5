/*
 * Stateless helpers over the current Configuration, the system clock, Play services Tasks and the
 * install-referrer logger. Nothing is cached, so each call reads fresh values.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

import com.android.installreferrer.commons.InstallReferrerCommons;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Static helpers: device and time facts, plus the task and referrer-log calls the app inlines. */
public final class Utils {
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change with rotation, so the answer stays the same when
        // the device turns.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static long currentTime() {
        // Integer division truncates, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000L;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** Orientation and smallest width together: a change of either means another screen layout. */
    public static int screenConfig(Context context) {
        Configuration c = context.getResources().getConfiguration();
        // Orientation is 0 to 3, so multiplying the width by 4 keeps the two apart. A 411dp
        // portrait screen (1) gives 1645 and the same screen in landscape (2) gives 1646.
        return c.smallestScreenWidthDp * 4 + c.orientation;
    }

    public static <T> Task<T> completedTask(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> callAsync(Callable<T> callable, Executor executor) {
        return Tasks.call(executor, callable);
    }

    public static void logVerbose(String message) {
        InstallReferrerCommons.logVerbose("InstallReferrerClient", message);
    }

    public static void logWarning(String message) {
        InstallReferrerCommons.logWarn("InstallReferrerClient", message);
    }
}
