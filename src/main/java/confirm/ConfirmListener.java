/*
 * Single callback that DialogUtils runs after it dismisses its dialog on ok.
 */
package confirm;

/** Called when the user accepts a DialogUtils confirm dialog. */
public interface ConfirmListener {
    void onConfirm();
}
