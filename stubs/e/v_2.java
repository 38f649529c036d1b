// Stand-in for androidx.activity's OnBackPressedCallback (shrunk fields) (library internal); no behaviour beyond what its callers need.
package e;

public abstract class v_2 extends androidx.activity.OnBackPressedCallback {
    public boolean a;
    public hn.a_2 c;

    public v_2() { super(true); }
}
