// Stand-in for WorkManager's worker log tag (library internal); no behaviour beyond what its callers need.
package workers;

public final class WorkerTags {
    public static final String TAG = "ConstraintTrkngWrkr";
}
