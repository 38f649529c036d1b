/*
 * Sends reward ad outcomes back to the radio row's click handler. Both success paths end in
 * listener.onItemClick with the same position, so the station plays through the normal click path.
 * Credit is added and saved before that call, and the toast shows the total read afterwards.
 */
package callbacks;

import android.widget.Toast;

import app.home.HomeAdapter;
import app.home.HomeRadioItemClickListener;
import config.AdConfig;
import network.CreditListener;
import network.RadioPageListener;

/**
 * Reward ad result for a premium station of the home feed's radio row (ItemClickListener mode 2,
 * kind 2): a paid reward adds AdConfig.rewardCredit credits and plays the station through the
 * row's click handler; with reward ads off the station plays at once.
 */
public final class ActionWrapper implements CreditListener, RadioPageListener {
    public final HomeRadioItemClickListener listener;
    public final int kind;

    public ActionWrapper(HomeRadioItemClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onCreditResult(int position, boolean success) {
        // listener.owner must be a HomeAdapter, or this cast throws ClassCastException.
        HomeAdapter adapter = (HomeAdapter) listener.owner;
        if (success) {
            adapter.database.addRewardAdCredit(AdConfig.rewardCredit);
            adapter.database.saveCredit();
            listener.onItemClick(position);
            Toast.makeText(adapter.context, "Your Total Credit (" + adapter.database.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, "Display Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRadioPageChanged(int position) {
        listener.onItemClick(position);
    }
}
