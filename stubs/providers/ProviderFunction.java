// Stand-in for DivKit's provider (library internal); no behaviour beyond what its callers need.
package providers;

public class ProviderFunction {
    public ProviderFunction(Object source, int kind) {}
}
