package app.landalia.handler;

import android.widget.Toast;

import app.online.malawi.radio1.R;
import dialog.DialogUtils;
import app.landalia.permission.PermissionCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import lantevik.landalia.activity.MainActivity;

/**
 * Handles task completion events and permission results in the MainActivity.
 * Determines actions for onComplete of Task.
 */
public final class MainCompleteListener implements OnCompleteListener, PermissionCallback {

    public final int action;
    public final MainActivity activity;

    public MainCompleteListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Callback for permission requests.
     * Displays a Toast message with the result of the permission request.
     *
     * @param granted Boolean indicating whether the permission was granted.
     */
    @Override
    public void onPermissionResult(Object granted) {
        // The result must be a Boolean or null; null is treated as denied, any other type throws
        // ClassCastException.
        Boolean isGranted = (Boolean) granted;
        Toast.makeText(activity,
                Boolean.TRUE.equals(isGranted)
                        ? "Permission granted"
                        : activity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles task completion events for different actions.
     *
     * @param task The completed Task object.
     */
    @Override
    public void onComplete(Task task) {
        // Action 0 passes the task to DialogUtils without checking success; any other value treats
        // it as the in-app review request.
        switch (action) {
            case 0:
                DialogUtils.handleTaskComplete(activity);
                break;
            default: // In-app review task
                // On failure reviewInfo keeps its previous value, which may be null.
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                break;
        }
    }
}
