// Stand-in for media3's Assertions and Log (library internal); no behaviour beyond what its callers need.
package mediautil;

public final class Diagnostics {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
