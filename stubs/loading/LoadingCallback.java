// Stand-in for media3's internal sequenceable loader callback (library internal); no behaviour beyond what its callers need.
package loading;

public interface LoadingCallback { void onContinueLoadingRequested(LoadingSource source); }
