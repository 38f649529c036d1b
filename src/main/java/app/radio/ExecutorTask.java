/*
 * Runs an ApiTask's three steps in order across threads. Stage 0 runs onPreExecute on the calling
 * thread, then queues stage 1 on the owner's executor. Stage 1 computes doInBackground there, and
 * stage 2 runs onPostExecute through the main handler with that result.
 */
package app.radio;

public final class ExecutorTask implements Runnable {
    public final int stage;
    public final ApiTask owner;
    public final Object payload;

    public ExecutorTask(ApiTask owner, Object payload, int stage) {
        this.stage = stage;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (stage) {
            case 0:
                owner.onPreExecute();
                owner.executor.execute(new ExecutorTask(owner, payload, 1));
                return;
            case 1:
                Object result = owner.doInBackground(payload);
                // The result becomes the payload of the stage-2 task, which is how it reaches
                // onPostExecute.
                owner.getMainHandler().post(new ExecutorTask(owner, result, 2));
                return;
            default:
                owner.onPostExecute(payload);
                return;
        }
    }
}
