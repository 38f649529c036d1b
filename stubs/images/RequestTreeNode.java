// Stand-in for Glide's internal request manager tree node (library internal); no behaviour beyond what its callers need.
package images;

public interface RequestTreeNode {}
