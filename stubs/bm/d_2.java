// Stand-in for RxJava's internal disposable container (library internal); no behaviour beyond what its callers need.
package bm;

public class d_2 { public boolean d(Object disposable) { return false; } }
