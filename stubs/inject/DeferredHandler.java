// Stand-in for Firebase components' Deferred.DeferredHandler (library internal); no behaviour beyond what its callers need.
package inject;

public interface DeferredHandler {
    void handle(InstanceProvider provider);
}
