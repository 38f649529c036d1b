// Stand-in for a completion target (library internal); no behaviour beyond what its callers need.
package jobs;

public class CompletionTarget {
    public void complete() {}
}
