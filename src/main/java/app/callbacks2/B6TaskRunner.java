/*
 * Runnable that forwards its b6 target to one of four static b6 methods by mode: 0 to e, 1 to d, 2
 * to b, and any other value to c.
 */
package app.callbacks2;

import com.inmobi.media.b6;

public final class B6TaskRunner implements Runnable {
    public final int mode;
    public final b6 target;

    public B6TaskRunner(b6 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                b6.e(this.target);
                return;
            case 1:
                b6.d(this.target);
                return;
            case 2:
                b6.b(this.target);
                return;
            default:
                b6.c(this.target);
                return;
        }
    }
}
