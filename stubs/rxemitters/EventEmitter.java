// Stand-in for RxJava's internal emitter (library internal); no behaviour beyond what its callers need.
package rxemitters;

public interface EventEmitter {}
