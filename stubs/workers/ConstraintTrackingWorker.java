// Stand-in for WorkManager 2.7's ConstraintTrackingWorker internals as the merged dispatchers read them (the served 2.12
// class is a coroutine rewrite without them): c parameters, d lock, f constraints-unmet flag, g result future, h delegate.
package workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ConstraintTrackingWorker extends ListenableWorker {
    public WorkerParameters c;
    public final Object d = new Object();
    public volatile boolean f;
    public final ResultFuture g = new ResultFuture();
    public ListenableWorker h;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        c = params;
    }

    public static final class ResultFuture {
        public volatile Object value;

        /**
         * Always returns true and overwrites the value; androidx's SettableFuture returns false
         * once it has completed, and setFuture completes only when the given future does.
         */
        public boolean set(Object result) { value = result; return true; }

        public boolean setFuture(ListenableFuture<?> future) { value = future; return true; }
    }
}
