// Stand-in for androidx.nemosofts' JsEvaluator: evaluates JavaScript in a hidden WebView and hands
// the (JSON-decoded) result to a JsCallback; a(result, callback) is that delivery step (runnable
// kind 3 in app.dispatch.ArgRunnable).
package androidx.nemosofts.view.jsevaluator;

import android.content.Context;
import android.webkit.WebView;

import androidx.nemosofts.view.jsevaluator.interfaces.JsCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

public class JsEvaluator {
    private final Context context;
    private WebView webView;

    public JsEvaluator(Context context) {
        this.context = context;
    }

    public void evaluate(String js, JsCallback callback) {
        if (webView == null) {
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webView.evaluateJavascript(js, json -> {
            String value = json;
            try {
                Object o = new JSONTokener(json).nextValue();
                value = o == JSONObject.NULL ? null : String.valueOf(o);
            } catch (Exception ignored) {
            }
            a(value, callback);
        });
    }

    public static void a(String result, JsCallback callback) {
        if (callback != null) callback.onResult(result);
    }
}
