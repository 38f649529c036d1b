// Stand-in for a library's internal gateway (library internal); no behaviour beyond what its callers need.
package gateway;

public interface Gateway {}
