// Stand-in for a library's internal lazy value source (library internal); no behaviour beyond what its callers need.
package lazyvalue;

public interface ValueSource { Object get(); boolean isAvailable(); }
