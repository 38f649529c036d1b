// Stand-in for Play In-App Review's requestReviewFlow runnable: with no Play Store it fails the task.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.d_2;

public class ReviewRequestRunnable implements Runnable {
    private final TaskCompletionSource<ReviewInfo> source;

    public ReviewRequestRunnable(ReviewConnection connection, TaskCompletionSource<ReviewInfo> source,
            TaskCompletionSource<ReviewInfo> same, d_2 callback) {
        this.source = source;
    }

    @Override
    public void run() { source.trySetException(new IllegalStateException("Play Store review service is not available")); }
}
