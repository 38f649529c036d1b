/*
 * Callback contract for ApiRequest. onStart runs before the call and onEnd runs once with the
 * parsed result. onRows lets list handlers see the raw rows without forcing other handlers to
 * implement it.
 */
package listener;

/** Listener of ApiRequest: onStart before the call, onEnd(parsed "1"/"0", server success, MSG) after it. */
public interface SessionHandler {
    void onStart();

    void onEnd(String result, String success, String message);

    /** All rows of a parsed reply, before onEnd; list replies (rows without "success") come here. */
    default void onRows(org.json.JSONArray rows) {}
}
