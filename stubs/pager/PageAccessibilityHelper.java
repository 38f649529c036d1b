// Stand-in for viewpager2's accessibility provider (library internal); no behaviour beyond what its callers need.
package pager;

public class PageAccessibilityHelper {
    public Object viewPager;
}
