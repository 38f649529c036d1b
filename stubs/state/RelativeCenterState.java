// Stand-in for DivKit's internal resolved relative center (library internal); no behaviour beyond what its callers need.
package state;

/**
 * Keeps no value, unlike DivKit's relative center.
 */
public class RelativeCenterState extends geometry.GradientCenter { public RelativeCenterState(float value) {} }
