// Stand-in for DivKit's fade transition (library internal); no behaviour beyond what its callers need.
package divmodel;

public class FadeAppearance extends AppearanceTransition {}
