// Stand-in for Play In-App Review's error texts (ReviewErrorCode messages and their documentation anchors).
package errors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        anchors.put(-100, "INTERNAL_ERROR");
    }
}
