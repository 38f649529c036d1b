// Stand-in for DivKit's internal nine-patch load callback (library internal); no behaviour beyond what its callers need.
package state;

public class NinePatchCallback { public NinePatchCallback(Object divView, Object drawable, Object item, int kind) {} }
