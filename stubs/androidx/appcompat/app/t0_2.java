// Stand-in for ToolbarActionBar's menu-item listener (appcompat internal): a is its action bar.
package androidx.appcompat.app;

public class t0_2 {
    public u0_2 a;
}
