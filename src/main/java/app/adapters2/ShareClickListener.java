/*
 * Handles a click on a list item according to type. Types 0 to 2 share the item at position as
 * plain text through the system chooser. Any other type asks a BannerPagerAdapter's api to show an
 * interstitial ad for that position. The three share branches differ only in the adapter they read
 * context and items from, and all three build the same subject and message.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import app.home.BannerPagerAdapter;
import app.home.HomeRadioAdapter;
import app.online.malawi.radio1.R;

public final class ShareClickListener implements View.OnClickListener {

    // Selects which kind of target this listener acts on
    public final int type;
    /**
     * Cast per type in onClick, so it must be the adapter class that type expects, or the click
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Read against the adapter's current items at click time. If the list changed after binding,
     * this can pick a different item or throw IndexOutOfBoundsException.
     */
    public final int position;

    public ShareClickListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 :
                RadioListAdapter adapter = (RadioListAdapter) target;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, adapter.context.getResources().getString(R.string.share_radio));
                // The text is the listening label, a dash, the item's title, a blank line, "via",
                // the app name and a store link that ends with the app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(R.string.listening) + " - " + adapter.items.get(position).title + "\n\nvia "
                        + adapter.context.getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id="+ adapter.context.getPackageName());
                adapter.context.startActivity(Intent.createChooser(sendIntent, adapter.context.getResources().getString(R.string.share_radio)));
                break;
            case 1 :
                HomeRadioAdapter handler = (HomeRadioAdapter) target;

                Intent sendIntent2 = new Intent();
                sendIntent2.setAction(Intent.ACTION_SEND);
                sendIntent2.setType("text/plain");

                sendIntent2.putExtra(Intent.EXTRA_SUBJECT, handler.context.getResources().getString(R.string.share_radio));
                // Unlike type 0, this adapter's items are cast to model.RadioItem, so a different
                // entry class at that position throws ClassCastException.
                sendIntent2.putExtra(Intent.EXTRA_TEXT, handler.context.getResources().getString(R.string.listening) + " - " + ((model.RadioItem) handler.items.get(position)).title + "\n\nvia "
                        + handler.context.getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id="+ handler.context.getPackageName());
                handler.context.startActivity(Intent.createChooser(sendIntent2, handler.context.getResources().getString(R.string.share_radio)));
                break;
            case 2 :
                app.home.RadioListAdapter homeRadioAdapter = (app.home.RadioListAdapter) target;

                Intent sendIntent3 = new Intent();
                sendIntent3.setAction(Intent.ACTION_SEND);
                sendIntent3.setType("text/plain");

                sendIntent3.putExtra(Intent.EXTRA_SUBJECT, homeRadioAdapter.context.getResources().getString(R.string.share_radio));
                sendIntent3.putExtra(Intent.EXTRA_TEXT, homeRadioAdapter.context.getResources().getString(R.string.listening) + " - " + ((model.RadioItem) homeRadioAdapter.items.get(position)).title + "\n\nvia "
                        + homeRadioAdapter.context.getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id="+ homeRadioAdapter.context.getPackageName());
                homeRadioAdapter.context.startActivity(Intent.createChooser(sendIntent3, homeRadioAdapter.context.getResources().getString(R.string.share_radio)));
                break;
            // Any type other than 0, 1 or 2, for example 3, takes this branch and opens no share
            // sheet.
            default:
                ((BannerPagerAdapter) target).api.showInterstitialAd(position, "");
                break;
        }
    }
}
