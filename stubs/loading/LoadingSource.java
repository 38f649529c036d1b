// Stand-in for media3's internal sequenceable loader (library internal); no behaviour beyond what its callers need.
package loading;

public interface LoadingSource {}
