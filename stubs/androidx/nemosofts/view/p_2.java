// Stand-in for androidx.nemosofts' SwitchButton checked-change listener under its shrunk name
// (b = onCheckedChanged).
package androidx.nemosofts.view;

public interface p_2 {
    void b(boolean isChecked);
}
