/*
 * Holds one process-wide static flag, false until something sets it.
 */
package rewarded;

/** Whether the last Unity rewarded load succeeded. */
public final class UnityLoadState {
    public static boolean loaded;
}
