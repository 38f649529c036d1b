// Stand-in for a task with its completion source (library internal); no behaviour beyond what its callers need.
package push;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingTask {
    public TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
}
