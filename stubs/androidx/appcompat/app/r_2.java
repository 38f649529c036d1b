// Stand-in for appcompat's internal serial executor (AppLocalesStorageHelper); d() schedules the next queued task.
package androidx.appcompat.app;

public class r_2 {
    public void d() {}
}
