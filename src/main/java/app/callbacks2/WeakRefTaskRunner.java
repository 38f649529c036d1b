/*
 * Runnable holding a WeakReference that it passes as is to m8_2.b for mode 0 or to m8_2.a
 * otherwise; the reference itself is never dereferenced here.
 */
package app.callbacks2;

import com.inmobi.media.m8_2;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunner implements Runnable {
    public final int mode;
    public final WeakReference reference;

    public WeakRefTaskRunner(int mode, WeakReference reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                m8_2.b(this.reference);
                return;
            default:
                m8_2.a(this.reference);
                return;
        }
    }
}
