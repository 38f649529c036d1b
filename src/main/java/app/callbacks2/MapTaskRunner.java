/*
 * Defers one of two static qc calls on a HashMap until the Runnable runs.
 */
package app.callbacks2;

import com.inmobi.media.qc;

import java.util.HashMap;

public final class MapTaskRunner implements Runnable {
    public final int mode;
    public final HashMap map;

    public MapTaskRunner(HashMap map, int mode) {
        this.mode = mode;
        // The map reference is stored as given, so entries changed before run are what qc
        // receives.
        this.map = map;
    }

    @Override
    public final void run() {
        // Mode 0 calls qc.b and any other value calls qc.a; both receive the stored HashMap.
        switch (this.mode) {
            case 0:
                qc.b(this.map);
                return;
            default:
                qc.a(this.map);
                return;
        }
    }
}
