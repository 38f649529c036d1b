/*
 * Calls listener.onStart before the request is sent. After the reply, the listener gets onRows
 * with the parsed array, then onEnd with the parse result and the status values. Between those
 * calls, every row of the LANTEVIK_APP array is scanned for success and MSG.
 */
package app.profile;

import org.json.JSONArray;
import org.json.JSONObject;

import app.radio.ApiTask;
import app.radio.AppUtils;
import listener.SessionHandler;
import okhttp3.RequestBody;

/**
 * POSTs one request whose reply rows carry "success" and "MSG" (the last row wins) and reports
 * them to the listener together with "1" when the reply parsed, "0" otherwise.
 */
public final class ApiRequest extends ApiTask<Object, String> {
    public final SessionHandler listener;
    public final RequestBody body;
    /**
     * These defaults are what gets reported when the reply fails or has no such keys.
     */
    public String success = "0";
    public String message = "";
    /** All reply rows (list replies too); handed to listener.onRows before onEnd. */
    public JSONArray rows;

    public ApiRequest(SessionHandler listener, RequestBody body) {
        this(listener, body, 1);
    }

    /** mode 1, the only one used, is the status reply described above. */
    public ApiRequest(SessionHandler listener, RequestBody body, int mode) {
        super(0);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground(Object unused) {
        try {
            rows = new JSONObject(AppUtils.executeRequest(body)).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Each row's success and MSG values override the earlier ones, and a row without a
                // key keeps the previous value. For example, rows {success:1} then {MSG:Done} give
                // success "1" and message "Done".
                success = row.optString("success", success);
                message = row.optString("MSG", message);
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        // rows stays null when the request or the top-level parse fails, so onRows is skipped. If
        // a later row fails, the array has already been assigned and is still passed on.
        if (rows != null) listener.onRows(rows);
        listener.onEnd(result, success, message);
    }
}
