// Stand-in for Firebase components' Provider (library internal); no behaviour beyond what its callers need.
package inject;

public interface InstanceProvider {
    Object get();
}
