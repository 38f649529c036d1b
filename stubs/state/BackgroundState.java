// Stand-in for DivKit's internal resolved background (library internal); no behaviour beyond what its callers need.
package state;

public abstract class BackgroundState {}
