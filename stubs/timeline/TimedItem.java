// Stand-in for a timed payload (library internal); no behaviour beyond what its callers need.
package timeline;

public class TimedItem {
    public long time;
    public Object payload;
}
