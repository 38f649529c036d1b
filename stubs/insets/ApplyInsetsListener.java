// Stand-in for androidx.core's window insets listener (library internal); no behaviour beyond what its callers need.
package insets;

public interface ApplyInsetsListener { WindowInsetsModel onApplyWindowInsets(android.view.View v, WindowInsetsModel insets); }
