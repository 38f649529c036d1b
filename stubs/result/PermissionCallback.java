// Stand-in for androidx.activity's ActivityResultCallback under its shrunk method name (library internal); no behaviour beyond what its callers need.
package result;

import androidx.activity.result.ActivityResultCallback;

public interface PermissionCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) { onResult(result); }
}
