/*
 * Packs a d6_2 target, a key, a value and a mode into a Runnable, so one of five static d6_2 calls
 * can be queued and run later with those fixed arguments.
 */
package app.callbacks2;

import com.inmobi.media.d6_2;

public final class KeyValueTaskRunner implements Runnable {
    /**
     * All fields are final, so running the task again repeats exactly the same call.
     */
    public final int mode;
    public final String key;
    public final String value;
    public final d6_2 target;

    /**
     * The constructor takes mode last, after key and value.
     */
    public KeyValueTaskRunner(d6_2 target, String key, String value, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 call d, c, a and b; mode 4 and any other value call e. Key is always passed
        // before value.
        switch (this.mode) {
            case 0:
                d6_2.d(this.target, this.key, this.value);
                return;
            case 1:
                d6_2.c(this.target, this.key, this.value);
                return;
            case 2:
                d6_2.a(this.target, this.key, this.value);
                return;
            case 3:
                d6_2.b(this.target, this.key, this.value);
                return;
            default:
                d6_2.e(this.target, this.key, this.value);
                return;
        }
    }
}
