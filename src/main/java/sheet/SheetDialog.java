/*
 * A plain BottomSheetDialog built on the given context that can be passed wherever an
 * ItemMenuDialog is expected.
 */
package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialog.ItemMenuDialog;

/** The station options bottom sheet (report, share, favourite, rating, YouTube). */
public class SheetDialog extends BottomSheetDialog implements ItemMenuDialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
