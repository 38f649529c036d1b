/*
 * Holds one process-wide static flag that any class can read or reset between interstitial loads.
 */
package interstitial;

/** Whether the last Unity interstitial load succeeded. */
public final class UnityInterstitialState {
    public static boolean loaded;
}
