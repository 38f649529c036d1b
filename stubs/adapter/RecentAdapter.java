// Stand-in for a bounded pool's size policy (library internal); no behaviour beyond what its callers need.
package adapter;

public interface RecentAdapter {
    int getMaxCount();
}
