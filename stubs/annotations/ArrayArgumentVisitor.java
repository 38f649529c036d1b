// Stand-in for kotlin-reflect's internal annotation array argument visitor (library internal); no behaviour beyond what its callers need.
package annotations;

public interface ArrayArgumentVisitor {}
