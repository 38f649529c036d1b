// Stand-in for a library's internal value store (library internal); no behaviour beyond what its callers need.
package values;

public interface ValueStore {}
