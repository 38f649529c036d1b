// Stand-in for Play Core's internal logger.
package logging;

import android.util.Log;
import java.util.Locale;

public class PlayCoreLogger {
    public final String tag;

    /**
     * Ignores the tag argument, unlike Play Core, which keeps it.
     */
    public PlayCoreLogger(String tag) { this.tag = "PlayCore"; }

    public static String format(String tag, String message, Object[] args) {
        return "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : "
                + (args.length > 0 ? String.format(Locale.US, message, args) : message);
    }

    public void log(String message, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, message, args));
    }
}
