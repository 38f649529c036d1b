/*
 * Routes the system back press to the owning screen by kind, casting owner to the activity type
 * that kind expects.
 */
package androidx.fragment.app;

import app.radio.RecorderPlayer;
import lantevik.landalia.activity.RadioByActivity;
import lantevik.landalia.activity.RecorderActivity;
import lantevik.landalia.activity.WebActivity;

/**
 * System back of three screens:
 * 3 RadioByActivity (collapse player / back to main), 4 RecorderActivity (stop playback, close),
 * 5 WebActivity (page history first, then close).
 */
public final class ScreenBackCallback extends e.v_2 {
    /**
     * Must be the activity matching kind, or the cast in handleOnBackPressed throws
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public ScreenBackCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 3:
                ((RadioByActivity) owner).handleBack();
                break;
            case 4:
                // Playback stops before finish, so audio does not outlive the closed recorder
                // screen.
                RecorderPlayer.stopAudio();
                ((RecorderActivity) owner).finish();
                break;
            // Every kind other than 3 and 4 lands here and treats owner as a WebActivity.
            default:
                ((WebActivity) owner).goBack();
                break;
        }
    }
}
