// Stand-in for a DI module holding the activity (library internal); no behaviour beyond what its callers need.
package app.storage;

public class ActivityModule {
    public final Object activity;
    public final int kind;

    public ActivityModule(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
