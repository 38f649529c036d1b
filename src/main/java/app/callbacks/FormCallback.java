/*
 * onStart runs before the request; onEnd carries the reply's fields without any item list.
 */
package app.callbacks;

/** Reply of a plain form request (ContentLoadTask mode 5): rate_avg, result "1"/"0", success, MSG. */
public interface FormCallback {
    void onStart();

    void onEnd(int rateAvg, String result, String success, String message);
}
