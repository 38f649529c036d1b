// Stand-in for androidx.core's MenuProvider (library internal); no behaviour beyond what its callers need.
package viewcompat;

import android.view.MenuItem;

public interface MenuItemProvider {
    void prepareMenu(Object menu);

    boolean selectItem(MenuItem item);
}
