// Stand-in for Firebase Messaging's intent handling (library internal); no behaviour beyond what its callers need.
package push;

import android.content.Intent;

public final class PushIntents {
    public static void handle(Intent intent) {}
}
