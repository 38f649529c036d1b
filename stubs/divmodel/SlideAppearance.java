// Stand-in for DivKit's slide transition (library internal); no behaviour beyond what its callers need.
package divmodel;

public class SlideAppearance extends AppearanceTransition {}
