// Stand-in for DivKit's internal resolved relative radius (library internal); no behaviour beyond what its callers need.
package state;

public class RelativeRadiusState { public Enum<?> kind; public RelativeRadiusState(Enum<?> kind) { this.kind = kind; } }
