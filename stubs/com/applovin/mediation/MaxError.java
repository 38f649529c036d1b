// Stand-in for AppLovin MAX's MaxError: code and message of a failure.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }

    static MaxError noFill() { return new MaxError(204, "No Fill"); }

    /**
     * Not in the SDK's MaxError: posts a 204 no-fill load failure on the main thread.
     */
    public static void failLoad(MaxAdListener listener, String adUnitId) {
        if (listener != null)
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, noFill()));
    }
}
