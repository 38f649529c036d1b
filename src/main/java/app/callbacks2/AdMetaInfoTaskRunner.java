/*
 * Binds a target, an AdMetaInfo and a mode into a Runnable, so one of two static c9_2 calls can be
 * handed to any code that runs Runnables and performed later.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.c9_2;

public final class AdMetaInfoTaskRunner implements Runnable {
    /**
     * All fields are final, so every run repeats the same call with the same arguments.
     */
    public final int mode;
    public final AdMetaInfo info;
    public final c9_2 target;

    public AdMetaInfoTaskRunner(c9_2 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        // Mode 0 calls c9_2.C and any other mode calls c9_2.z; both receive target and the stored
        // AdMetaInfo.
        switch (this.mode) {
            case 0:
                c9_2.C(this.target, this.info);
                return;
            default:
                c9_2.z(this.target, this.info);
                return;
        }
    }
}
