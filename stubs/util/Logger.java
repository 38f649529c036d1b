// Stand-in for media3's Log (pass-through) (library internal); no behaviour beyond what its callers need.
package util;

public final class Logger { public static void error(String tag, String msg, Throwable t) { android.util.Log.e(tag, msg, t); } }
