// Stand-in for a library's internal state provider (library internal); no behaviour beyond what its callers need.
package provider;

public interface StateProvider {
    Object buildState();
    boolean isJsonArray(Object value);
    Object getJsonArray();
}
