// Stand-in for androidx.nemosofts' SwitchButton checked-change listener.
package androidx.nemosofts.view;

public interface CheckedChangeListener {
    void onCheckedChanged(boolean isChecked);
}
