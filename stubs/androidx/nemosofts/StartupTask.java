// Stand-in for androidx.nemosofts' StartupTask: run by the launcher once its licence check passed
// (ActionRouter kind 11). execute() is asynchronous: on the next main-loop turn it hands control
// back to the launcher through Listener.onStartupDone(), unless the activity is finishing.
package androidx.nemosofts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class StartupTask {

    public interface Listener {
        void onStartupDone();
    }

    private final Activity activity;
    private final Listener listener;

    public StartupTask(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing() && listener != null) listener.onStartupDone();
        });
    }
}
