// Stand-in for kotlinx.serialization's KSerializer (library internal); no behaviour beyond what its callers need.
package types;

public interface TypeHandler {
}
