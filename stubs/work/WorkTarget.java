// Stand-in for a library's internal work target (library internal); no behaviour beyond what its callers need.
package work;

public interface WorkTarget {}
