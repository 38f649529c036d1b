package timing;

public abstract class MonotonicClock {
    public static final int DEFAULT_VALUE;
    public static final long START_NANOS;

    static {
        DEFAULT_VALUE = 0;
        // nanoTime has no fixed origin, so it is read once as the base.
        START_NANOS = System.nanoTime();
    }

    // nanoseconds elapsed since this class was initialised
    public static long elapsedNanos() {
        return System.nanoTime() - START_NANOS;
    }
}
