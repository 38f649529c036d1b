/*
 * Runnable that forwards its c9_2 target to a static c9_2 method picked by mode: 0 runs E, 1 runs
 * D, and any other value runs B.
 */
package app.callbacks2;

import com.inmobi.media.c9_2;

public final class C9TaskRunner implements Runnable {
    public final int mode;
    public final c9_2 target;

    public C9TaskRunner(c9_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                c9_2.E(this.target);
                return;
            case 1:
                c9_2.D(this.target);
                return;
            default:
                c9_2.B(this.target);
                return;
        }
    }
}
