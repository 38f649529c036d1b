// Stand-in for a scheduler's cancel flag (library internal); no behaviour beyond what its callers need.
package scheduling;

public class CancelFlag {
    public volatile boolean cancelled;
}
