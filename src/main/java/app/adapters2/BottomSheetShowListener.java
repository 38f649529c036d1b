/*
 * Adds an equal 15dp margin around a bottom sheet's container view once its dialog is shown, using
 * display metrics taken from the context of the adapter that created the dialog. The constructor
 * stores the adapter, dialog and mode. onShow then uses the mode to choose how the adapter is
 * cast, looks up the container by its design_bottom_sheet id, and rewrites that view's margin
 * layout params. The three branches differ only in that cast.
 */
package app.adapters2;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import sheet.SheetDialog;
import android.view.ViewGroup.MarginLayoutParams;

/**
 * Insets the bottom sheet by 15dp on every side when the dialog shows. The mode picks which
 * adapter type supplies the context: 0 is RadioListAdapter, 1 is HomeRadioAdapter, anything
 * else is HomeListAdapter. A mismatched adapter throws ClassCastException.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Dialog searched for the sheet container; when the lookup returns null, no margin is applied.
     */
    public final SheetDialog dialog;
    public final RecyclerView.Adapter adapter;
    /**
     * Selects the cast: 0 for this package's RadioListAdapter, 1 for app.home.HomeRadioAdapter,
     * and any other value for app.home.RadioListAdapter.
     */
    public final int mode;

    public BottomSheetShowListener(RecyclerView.Adapter adapter,
                                   SheetDialog dialog, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                // The cast runs before the null check, so an adapter of the wrong type throws even
                // when the sheet view is missing.
                RadioListAdapter radioListAdapter = (RadioListAdapter) adapter;
                View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
                int marginLeft;
                int marginTop;
                int marginRight;
                int marginBottom;

                if (bottomSheetInternal != null) {
                    // applyDimension scales 15dp by the screen density and the int cast truncates:
                    // at density 2.0 each margin is 30px, and at 1.5 it is 22.5, stored as 22.
                    marginLeft = marginTop = marginRight = marginBottom = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15, radioListAdapter.context.getResources().getDisplayMetrics());

                    MarginLayoutParams marginParams;
                    // Assumes the container's parent gives it margin-capable params; any other
                    // params type throws ClassCastException.
                    marginParams = (MarginLayoutParams) bottomSheetInternal.getLayoutParams();
                    marginParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                    // Setting the params back makes the view request a new layout; setMargins
                    // alone only changes the object.
                    bottomSheetInternal.setLayoutParams(marginParams);
                }
                break;
            }
            case 1: {
                app.home.HomeRadioAdapter homeRadioAdapter = (app.home.HomeRadioAdapter) adapter;
                View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
                int marginLeft;
                int marginTop;
                int marginRight;
                int marginBottom;

                if (bottomSheetInternal != null) {
                    marginLeft = marginTop = marginRight = marginBottom = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15, homeRadioAdapter.context.getResources().getDisplayMetrics());

                    MarginLayoutParams marginParams;
                    marginParams = (MarginLayoutParams) bottomSheetInternal.getLayoutParams();
                    marginParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                    bottomSheetInternal.setLayoutParams(marginParams);
                }
                break;
            }
            default: {
                // Covers every mode other than 0 and 1, including negative values.
                app.home.RadioListAdapter homeListAdapter = (app.home.RadioListAdapter) adapter;
                int marginLeft;
                int marginTop;
                int marginRight;
                int marginBottom;
                View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheetInternal != null) {
                    marginLeft = marginTop = marginRight = marginBottom = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15, homeListAdapter.context.getResources().getDisplayMetrics());

                    MarginLayoutParams marginParams;
                    marginParams = (MarginLayoutParams) bottomSheetInternal.getLayoutParams();
                    marginParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                    bottomSheetInternal.setLayoutParams(marginParams);
                }
                break;
            }
        }
    }
}
