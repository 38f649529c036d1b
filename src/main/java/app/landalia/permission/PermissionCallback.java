/*
 * Passes the activity-result Boolean unchanged to onPermissionResult, which receives it as an
 * Object.
 */
package app.landalia.permission;

import androidx.activity.result.ActivityResultCallback;

/** Result of a runtime permission request (granted flag). */
public interface PermissionCallback extends ActivityResultCallback<Boolean> {
    void onPermissionResult(Object granted);

    @Override
    default void onActivityResult(Boolean granted) {
        onPermissionResult(granted);
    }
}
