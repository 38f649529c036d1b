// Stand-in for DivKit's internal resolved fixed center (library internal); no behaviour beyond what its callers need.
package state;

/**
 * Keeps no value, unlike DivKit's fixed center.
 */
public class FixedCenterState extends geometry.GradientCenter { public FixedCenterState(Object value) {} }
