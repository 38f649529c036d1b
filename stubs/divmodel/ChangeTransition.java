// Stand-in for DivKit's change transition (library internal); no behaviour beyond what its callers need.
package divmodel;

public class ChangeTransition {
    public AppearanceTransition.Data value;
}
