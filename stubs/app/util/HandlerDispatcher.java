// Stand-in for kotlinx.coroutines.android's HandlerDispatcher (library internal); no behaviour beyond what its callers need.
package app.util;

import android.os.Handler;

public class HandlerDispatcher {
    public Handler handler;
}
