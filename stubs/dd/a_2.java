// Stand-in for RxJava's internal completable observer (library internal); no behaviour beyond what its callers need.
package dd;

public class a_2 { public a_2(Object owner, int kind) {} }
