/*
 * Runnable that forwards its u7_2 target to one of four static u7_2 methods by mode: 0 to e, 1 to
 * d, 2 to a, and any other value to b.
 */
package app.callbacks2;

import com.inmobi.media.u7_2;

public final class U7TaskRunner implements Runnable {
    public final int mode;
    public final u7_2 target;

    public U7TaskRunner(u7_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                u7_2.e(this.target);
                return;
            case 1:
                u7_2.d(this.target);
                return;
            case 2:
                u7_2.a(this.target);
                return;
            default:
                u7_2.b(this.target);
                return;
        }
    }
}
