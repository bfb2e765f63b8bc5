package clock;

public final class Clock {
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
