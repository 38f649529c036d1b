// Stand-in for Play In-App Review's internal service connection (never made here).
package playcore;

import android.os.Handler;
import android.os.Looper;

public class ReviewConnection {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() { return handler; }
}
