package app.radio;

import java.util.concurrent.ExecutorService;

public final class ExecutorTask implements Runnable {
    public final int stage;
    public final ApiTask owner;
    public final Object payload;

    public ExecutorTask(ApiTask apiTask, Object obj, int i) {
        this.stage = i;
        this.owner = apiTask;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.stage;
        Object obj = this.payload;
        ApiTask apiTask = this.owner;
        // Stage 0 runs onPreExecute on the calling thread and queues stage 1 on the task's
        // executor. Stage 1 posts its result to the main handler as stage 2. Any other stage runs
        // onPostExecute.
        switch (i) {
            case 0:
                apiTask.onPreExecute();
                ExecutorService executor = (ExecutorService) apiTask.executor;
                executor.execute(new ExecutorTask(apiTask, obj, 1));
                return;
            case 1:
                Object obj2 = apiTask.doInBackground(obj);
                apiTask.getMainHandler().post(new ExecutorTask(apiTask, obj2, 2));
                return;
            default:
                apiTask.onPostExecute(obj);
                return;
        }
    }
}
