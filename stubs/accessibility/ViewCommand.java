// Stand-in for androidx.core's accessibility view command (library internal); no behaviour beyond what its callers need.
package accessibility;

public interface ViewCommand { boolean perform(android.view.View view); }
