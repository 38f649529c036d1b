// Stand-in for DivKit's scale transition (library internal); no behaviour beyond what its callers need.
package transitions;

public class ScaleTransition extends transition.BaseTransition {
    public ScaleTransition(float scale, float pivotX, float pivotY) {}
    /**
     * Ignores the mode here; AndroidX Visibility stores it to pick appearing or disappearing
     * views.
     */
    public void setMode(int mode) {}
}
