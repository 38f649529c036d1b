// Stand-in for AndroidX transition set (library internal); no behaviour beyond what its callers need.
package transition;

public class TransitionGroup extends BaseTransition {
    public void setOrdering(int ordering) {}
    /**
     * Drops the child here; AndroidX TransitionSet adds it and runs it with the set.
     */
    public void addTransition(BaseTransition transition) {}
}
