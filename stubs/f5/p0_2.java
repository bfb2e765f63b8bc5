// Stands in for a log channel of the measurement SDK's internal Log component
package f5;

import android.util.Log;

/**
 * Prints every message to logcat with no Log.isLoggable check, unlike the SDK's channel, which
 * checks first.
 */
public class p0_2 {
    public final int priority;

    public p0_2(int priority) {
        this.priority = priority;
    }

    public void d(String msg) {
        g(msg, null, null, null);
    }

    public void e(Object arg, String msg) {
        g(msg, arg, null, null);
    }

    public void f(Object arg1, Object arg2, String msg) {
        g(msg, arg1, arg2, null);
    }

    public void g(String msg, Object arg1, Object arg2, Object arg3) {
        StringBuilder text = new StringBuilder(msg);
        String separator = ": ";
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(priority, "FA", text.toString());
    }
}
