// Stand-in for Firebase components' OptionalProvider (library internal); no behaviour beyond what its callers need.
package components;

public class DeferredInstance {
    public static final inject.InstanceProvider NOT_SET = () -> null;

    public inject.InstanceProvider delegate = NOT_SET;
    public inject.DeferredHandler pendingHandler;
}
