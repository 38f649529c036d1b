// Stand-in for a library's linked queue node (library internal); no behaviour beyond what its callers need.
package queue;

public class QueueNode {
    public QueueNode next;
}
