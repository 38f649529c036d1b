// Stand-in for WorkManager's start-stop token (library internal); no behaviour beyond what its callers need.
package o5;

public class i_2 {
    public i_2(app.multiplex.j id) {}
}
