// Stand-in for DivKit's internal resolved mirror filter (library internal); no behaviour beyond what its callers need.
package state;

public class MirrorFilterState { public MirrorFilterState(Object spec) {} }
