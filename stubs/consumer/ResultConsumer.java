// Stand-in for a result consumer (library internal); no behaviour beyond what its callers need.
package consumer;

public interface ResultConsumer {
}
