// Stand-in for DivKit's scale transition (library internal); no behaviour beyond what its callers need.
package divmodel;

public class ScaleAppearance extends AppearanceTransition {}
