// Stand-in for RxJava's internal observer wrapper (library internal); no behaviour beyond what its callers need.
package wrappers;

public class ObserverWrapper { public Object downstream; }
