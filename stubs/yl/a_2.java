// Stand-in for RxJava's disposable (library internal); no behaviour beyond what its callers need.
package yl;

public interface a_2 {}
