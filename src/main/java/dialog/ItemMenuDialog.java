/*
 * Lets option handlers close the sheet without depending on its concrete class.
 */
package dialog;

/** The options sheet as its row handlers see it: something they close after acting. */
public interface ItemMenuDialog {
    void dismiss();
}
