// Stand-in for RxJava's internal zip coordinator (library internal); no behaviour beyond what its callers need.
package rxoperators;

public class ZipCoordinator { public Object zipper; }
