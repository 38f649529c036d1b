/*
 * A Runnable that reposts itself, stepping the activity's shared storageCheckCount and its
 * progress bar together until the used share is reached.
 */
package androidx.viewpager2.widget;

import lantevik.landalia.activity.RecorderActivity;

/**
 * The recordings screen's storage bar animation:
 * fills the bar one percent every 10 ms up to the used share (100 - free percent).
 */
public final class StorageBarAnimation implements Runnable {
    public final RecorderActivity activity;
    public final int freePercent;
    public final int kind;

    public StorageBarAnimation(RecorderActivity activity, int freePercent, int kind) {
        this.activity = activity;
        this.freePercent = freePercent;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With freePercent 30 the bar stops at 70, after 70 runs about 10 ms apart. A finishing
        // activity ends the chain early.
        if (activity.isFinishing() || activity.storageCheckCount >= 100 - freePercent) return;
        activity.storageCheckCount++;
        activity.storageProgress.setProgress(activity.storageCheckCount);
        // Reposting this same instance keeps a single chain. A second runnable on the same counter
        // would advance it twice per tick.
        activity.handler.postDelayed(this, 10);
    }
}
