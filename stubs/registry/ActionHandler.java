// Stand-in for Firebase components' shared handler (library internal); no behaviour beyond what its callers need.
package registry;

public final class ActionHandler {
    public static ActionHandler instance;

    public ActionHandler(int kind) {}
}
