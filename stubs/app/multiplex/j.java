// Stand-in for WorkManager's generational work id (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class j {
    public String a;
}
