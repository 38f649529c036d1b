// Stand-in for javax.inject's Provider (library internal); no behaviour beyond what its callers need.
package provider;

public interface ValueProvider {
}
