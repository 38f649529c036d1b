// Stand-in for androidx.nemosofts' JsEvaluator result callback.
package androidx.nemosofts.view.jsevaluator.interfaces;

public interface JsCallback {
    void onResult(String value);
}
