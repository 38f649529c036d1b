/*
 * Handles a tap on one entry of a station's option sheet, acting on the station at a fixed list
 * position and then dismissing the sheet. The mode picks the action: 0 opens a report dialog, 1
 * toggles the favourite, 2 opens a rating dialog whose result goes back through a
 * RadioListCallback, and any other value starts an external search.
 */
package app.adapters2;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.adcolony.sdk.ReportDialog;

import sheet.SheetDialog;
import model.RadioItem;

public final class ItemMenuClickListener implements View.OnClickListener {

    public final RadioListAdapter adapter;
    public final int mode;
    /**
     * Position captured when the listener was built; if the list changes before the tap, the
     * lookups read whatever item now sits there, or throw if it is out of range.
     */
    public final int position;
    public final SheetDialog dialog;

    public ItemMenuClickListener(RadioListAdapter adapter, int position, SheetDialog dialog, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Modes 0 and 2 cast the adapter's context to Activity, so they need an Activity
                // context.
                ReportDialog reportDialog = new ReportDialog((Activity) adapter.context);
                reportDialog.show(((RadioItem) adapter.items.get(position)).id,
                        ((RadioItem) adapter.items.get(position)).title);
                dialog.dismiss();
                break;
            }
            case 1:
                adapter.toggleFavourite(position);
                dialog.dismiss();
                break;
            case 2: {
                // Hands the dialog the station's id with its current userRating and userMessage;
                // the callback receives the same adapter and position.
                new androidx.appcompat.widget.RatingDialog((Activity) adapter.context,
                        new RadioListCallback(adapter, position))
                        .show(((RadioItem) adapter.items.get(position)).id,
                                ((RadioItem) adapter.items.get(position)).userRating,
                                ((RadioItem) adapter.items.get(position)).userMessage);
                dialog.dismiss();
                break;
            }
            default: {
                // Opens a search for the station title in one fixed app package. NEW_TASK lets it
                // start from a non-Activity context; without that app installed the tap only
                // closes the dialog.
                Intent intent = new Intent(Intent.ACTION_SEARCH);
                intent.setPackage("com.google.android.youtube");
                intent.putExtra(SearchManager.QUERY, ((RadioItem) adapter.items.get(position)).title);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    adapter.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Only the missing-activity case is caught, and the sheet is still dismissed
                    // afterwards.
                    Log.e("AdapterRadioList", "Error search app", e);
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
