// Stand-in for DivKit's transition helpers (library internal); no behaviour beyond what its callers need.
package reflection;

public final class TransitionHelpers {
    public static void addAll(transition.TransitionGroup group, java.util.List<? extends transition.BaseTransition> transitions) {
        for (transition.BaseTransition t : transitions) group.addTransition(t);
    }
}
