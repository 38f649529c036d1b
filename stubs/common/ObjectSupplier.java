// Stand-in for a supplier (library internal); no behaviour beyond what its callers need.
package common;

public interface ObjectSupplier {
    Object get();
}
