// Stand-in for a render node (library internal); no behaviour beyond what its callers need.
package render;

public class Node {
    public Object getContent() { return null; }
}
