// Stand-in for RxJava's internal function (library internal); no behaviour beyond what its callers need.
package am;

public interface c_2 { Object apply(Object value); }
