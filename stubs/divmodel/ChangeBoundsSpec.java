// Stand-in for DivKit's change-bounds transition (library internal); no behaviour beyond what its callers need.
package divmodel;

public class ChangeBoundsSpec extends ChangeTransition {}
