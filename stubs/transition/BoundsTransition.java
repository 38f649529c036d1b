// Stand-in for AndroidX ChangeBounds transition (library internal); no behaviour beyond what its callers need.
package transition;

public class BoundsTransition extends BaseTransition {}
