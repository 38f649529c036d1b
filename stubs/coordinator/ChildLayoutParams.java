// Stand-in for CoordinatorLayout's layout params (library internal); no behaviour beyond what its callers need.
package coordinator;

public class ChildLayoutParams extends android.view.ViewGroup.LayoutParams { public insets.ApplyInsetsListener behavior; public ChildLayoutParams(int w, int h) { super(w, h); } }
