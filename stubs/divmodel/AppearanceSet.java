// Stand-in for DivKit's appearance transition set (library internal); no behaviour beyond what its callers need.
package divmodel;

public class AppearanceSet extends AppearanceTransition {}
