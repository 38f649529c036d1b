// Stand-in for DivKit's fade transition (library internal); no behaviour beyond what its callers need.
package transitions;

public class FadeTransition extends transition.BaseTransition {
    public FadeTransition(float alpha) {}
    /**
     * Ignores the mode here; AndroidX Visibility stores it to limit the transition to appearing or
     * disappearing views.
     */
    public void setMode(int mode) {}
}
