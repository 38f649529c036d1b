// Stand-in for appcompat's MenuPopup (library internal); no behaviour beyond what its callers need.
package o;

public abstract class r_2 {
    public void p(boolean forceShowIcon) {}
}
