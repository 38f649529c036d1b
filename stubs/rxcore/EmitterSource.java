// Stand-in for RxJava's internal emitter source (library internal); no behaviour beyond what its callers need.
package rxcore;

public interface EmitterSource { void subscribe(rxemitters.EventEmitter emitter); }
