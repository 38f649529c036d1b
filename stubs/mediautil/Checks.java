// Stand-in for media3's Assertions (library internal); no behaviour beyond what its callers need.
package mediautil;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
