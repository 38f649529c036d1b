// Stand-in for RxJava's internal function (library internal); no behaviour beyond what its callers need.
package rxfunctions;

public interface Mapper { Object apply(Object value); }
