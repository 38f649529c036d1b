// Stand-in for an AdColony internal task (obfuscated): kind 16 shows the alert dialog of its builder.
package com.adcolony.sdk;

public class a_2 implements Runnable {
    private final int kind;
    private final Object target, arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 16 && arg instanceof android.app.AlertDialog.Builder) ((android.app.AlertDialog.Builder) arg).show();
    }
}
