// Stand-in for a supplier (library internal); no behaviour beyond what its callers need.
package mediautil;

public interface ValueSource {
    Object readValue();
}
