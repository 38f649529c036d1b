// Stand-in for a library's internal listener (library internal); no behaviour beyond what its callers need.
package ya;

public interface d_2 {}
