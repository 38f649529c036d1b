// Stand-in for androidx.loader's loader callbacks (library internal); no behaviour beyond what its callers need.
package w1;

public interface a_2 { void onLoadFinished(x1.e_2 loader, Object data); }
