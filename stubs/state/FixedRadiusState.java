// Stand-in for DivKit's internal resolved fixed radius (library internal); no behaviour beyond what its callers need.
package state;

public class FixedRadiusState { public Object value; public FixedRadiusState(Object value) { this.value = value; } }
