// Stand-in for a view binder (library internal); no behaviour beyond what its callers need.
package binding;

import android.view.View;

public interface ViewBinder {
    void bind(BindingSpec spec, View view, boolean animate);
}
