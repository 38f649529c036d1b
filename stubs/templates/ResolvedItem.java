// Stand-in for DivKit's parsed template entry (library internal): an opaque cached value.
package templates;

public interface ResolvedItem {
}
