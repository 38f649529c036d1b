package listener;

/** Listener of ApiRequest: onStart before the call, onEnd(parsed "1"/"0", server success, MSG) after it. */
public interface SessionHandler {
    void onStart();

    void onEnd(String result, String success, String message);
}
