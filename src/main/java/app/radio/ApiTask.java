/*
 * Base for the app's requests. Subclasses override the three hooks, and execute passes the task
 * and its params to ExecutorTask. One cached thread pool is shared by every task. The main-thread
 * Handler is created lazily, once, under a class lock.
 */
package app.radio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background task in the AsyncTask style: execute() runs onPreExecute on the calling thread,
 * doInBackground on a shared pool and onPostExecute on the main thread (see ExecutorTask).
 */
public abstract class ApiTask<Params, Result> {
    public static final Executor POOL = Executors.newCachedThreadPool();
    private static Handler mainHandler;

    public final Executor executor;

    /** mode 0 is the only one the app uses: the shared pool. */
    public ApiTask(int mode) {
        this.executor = POOL;
    }

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params params);

    public void onPostExecute(Result result) {
    }

    public final void execute(Params params) {
        new ExecutorTask(this, params, 0).run();
    }

    public final Handler getMainHandler() {
        // Locking on the class ensures only one Handler is ever created, even when several threads
        // ask for it at the same moment.
        synchronized (ApiTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }
}
