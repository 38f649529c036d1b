// Stand-in for androidx.core's ViewCompat state (library internal); no behaviour beyond what its callers need.
package insets;

public final class ViewState { public static final java.util.WeakHashMap<Object, Object> views = new java.util.WeakHashMap<>(); }
