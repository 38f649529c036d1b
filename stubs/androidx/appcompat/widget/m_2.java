// Stand-in for appcompat's ActionMenuPresenter (internal): m() tells whether the overflow menu is showing.
package androidx.appcompat.widget;

public class m_2 {
    public boolean m() { return false; }
}
