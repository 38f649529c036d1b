// Stand-in for a shared id counter (library internal); no behaviour beyond what its callers need.
package support;

public class IdCounter {
    public Object counter = new java.util.concurrent.atomic.AtomicInteger();
}
