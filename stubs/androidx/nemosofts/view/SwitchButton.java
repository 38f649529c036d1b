// Stand-in for androidx.nemosofts' SwitchButton: an AppCompat switch that reports user and
// programmatic changes to one CheckedChangeListener (or its shrunk twin p_2).
package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    private CheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) listener.onCheckedChanged(checked);
        });
    }

    public void setOnCheckedChangeListener(CheckedChangeListener l) {
        listener = l;
    }

    public void setOnCheckedChangeListener(p_2 l) {
        listener = l == null ? null : l::b;
    }

    // Posted toggle (runnable kind 3 in app.dispatch.SwitchRunnable)
    public static void c(SwitchButton button) {
        if (button != null) button.toggle();
    }
}
