// Stand-in for a counter holder (library internal); no behaviour beyond what its callers need.
package adapter;

public final class RecentCounter {
    public static int count;
}
