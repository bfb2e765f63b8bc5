package rating;

/** How long, in seconds of Utils.currentTime(), a done rating request waits before the next one. */
public class RateSchedule {
    public static long rateInterval() {
        return 30L * 24 * 3600;
    }
}
