// Stand-in for DivKit's internal gradient center (library internal); no behaviour beyond what its callers need.
package model;

public abstract class CenterSpec {}
