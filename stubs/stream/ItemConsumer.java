// Stand-in for a consumer (library internal); no behaviour beyond what its callers need.
package stream;

public interface ItemConsumer {
    void accept(Object value);
}
