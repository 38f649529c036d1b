// Stand-in for DivKit's internal resolved blur filter (library internal); no behaviour beyond what its callers need.
package state;

/**
 * Keeps neither radius nor spec, unlike DivKit's blur filter.
 */
public class BlurFilterState { public BlurFilterState(int radius, Object spec) {} }
