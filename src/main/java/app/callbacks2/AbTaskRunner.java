/*
 * Runnable that, when run, passes its ab_2 target to one of two static ab_2 methods chosen by the
 * mode given at construction: c for 0, b for any other value.
 */
package app.callbacks2;

import com.inmobi.media.ab_2;

public final class AbTaskRunner implements Runnable {
    public final int mode;
    public final ab_2 target;

    public AbTaskRunner(ab_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ab_2.c(this.target);
                return;
            default:
                ab_2.b(this.target);
                return;
        }
    }
}
