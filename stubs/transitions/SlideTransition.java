// Stand-in for DivKit's slide transition (library internal); no behaviour beyond what its callers need.
package transitions;

public class SlideTransition extends transition.BaseTransition {
    public static final Object DEFAULTS = new Object();
    public SlideTransition(int distance, int gravity) {}
    /**
     * Ignores the mode here; AndroidX Visibility stores it to pick appearing or disappearing
     * views.
     */
    public void setMode(int mode) {}
}
