// Stand-in for WorkManager's WorkConstraintsTracker (library internal); no behaviour beyond what its callers need.
package constraints;

public class ConstraintsTracker {
    public ConstraintsTracker(Object trackers, Object callback) {}

    public void replaceSpecs(Iterable<?> specs) {}

    /**
     * Always false, unlike WorkManager's tracker.
     */
    public boolean constraintsMet(String workSpecId) { return false; }
}
