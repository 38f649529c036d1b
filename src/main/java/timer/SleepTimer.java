/*
 * Countdown that ticks every second but does nothing until it finishes, and only a timer built
 * with time left stops the service's playback.
 */
package timer;

import android.content.Intent;
import android.os.CountDownTimer;

import lantevik.landalia.activity.PlayerService;

/**
 * Sleep timer of the player service: when the time is up the service stops playback (which also
 * clears the stored timer). A timer created already expired only clears the stored timer.
 */
public final class SleepTimer extends CountDownTimer {
    private final PlayerService service;
    private final boolean expired;

    public SleepTimer(PlayerService service, long millisLeft) {
        // Zero or negative time becomes a zero-length countdown, which finishes as soon as it is
        // started.
        super(Math.max(millisLeft, 0L), 1000L);
        this.service = service;
        // expired is fixed here, so onFinish of a zero-length timer returns without stopping
        // playback.
        this.expired = millisLeft <= 0;
        if (expired) service.settingsManager.saveSleepTimer(false, 0L, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        if (expired) return;
        // The service's reference is dropped before playback is stopped.
        service.sleepTimer = null;
        service.stopPlayer(new Intent(service, PlayerService.class));
    }
}
