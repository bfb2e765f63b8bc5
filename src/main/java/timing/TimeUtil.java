package timing;

public final class TimeUtil {
    /** Current time in epoch seconds. */
    public static long now () {
        return System.currentTimeMillis() / 1000L;
    }
}
