// Stand-in for DivKit's color parser (library internal); no behaviour beyond what its callers need.
package util;

public final class EventBus {
    public static int parseColor(String color) { return android.graphics.Color.parseColor(color); }
}
