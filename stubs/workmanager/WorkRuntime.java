// Stand-in for WorkManager's WorkManagerImpl access (library internal); no behaviour beyond what its callers need.
package workmanager;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public final class WorkRuntime {
    public static WorkManagerImpl getInstance(Context context) { return WorkManagerImpl.getInstance(context); }
}
