// Stand-in for an R8-merged Runnable; kind 1 shows the soft keyboard for the view (WindowInsetsControllerCompat IME show).
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class k_2 implements Runnable {
    private final View view;
    private final int kind;

    public k_2(View view, int kind) { this.view = view; this.kind = kind; }

    public void run() {
        if (kind == 1) ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
