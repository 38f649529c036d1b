// Stand-in for DivKit's change transition set (library internal); no behaviour beyond what its callers need.
package divmodel;

public class ChangeSet extends ChangeTransition {}
