// Stand-in for a library's internal function (library internal); no behaviour beyond what its callers need.
package ei;

public interface h_2 { Object apply(Object value); }
