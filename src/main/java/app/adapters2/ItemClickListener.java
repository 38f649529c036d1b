/*
 * One click listener serves four kinds of list row, and the mode chooses which. Mode 0 removes a
 * notification from a RecorderAdapter list through a multipart API request. Mode 1 sends a station
 * click in this package's RadioListAdapter to the free-item or premium-item callback. Mode 2
 * handles home-screen radio rows and lets premium rows through only after spending a reward credit
 * or offering a reward ad. Any other mode calls hideTab or showTab on app.home.RadioListAdapter's
 * listener. The mode fixes which concrete type the adapter field is cast to, so a mode paired with
 * the wrong adapter throws ClassCastException.
 */
package app.adapters2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import app.online.malawi.radio1.R;
import callbacks.ActionWrapper;
import app.storage.AppStateHelper;
import app.home.HomeAdapter;
import app.home.HomeRadioItemClickListener;
import app.home.HomeTabCallback;
import app.home.HomeRadioAdapter;
import models.HomeSection;
import models.NotificationItem;
import model.RadioItem;
import api.ApiClient;
import app.profile.ApiRequest;
import utils.CommonUtils;

import java.util.List;

import okhttp3.MultipartBody;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and so the adapter class that the adapter field must hold.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Position captured when the listener was created; several branches read it for the premium
     * check, while the holder's live position picks the item passed on.
     */
    public final int position;

    /**
     * Fixes mode 0, the notification-removal branch, which needs a RecorderAdapter.
     */
    public ItemClickListener(RecorderAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * General constructor; the caller must pair each mode with its matching adapter type.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                RecorderAdapter recorder = (RecorderAdapter) this.adapter;
                List items = recorder.items;
                // Skips a stale bind-time position past the current list, such as position 3 after
                // the list shrank to 2 items, and a holder already detached from its adapter.
                if (this.position < items.size() && this.holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The holder's current position picks the item, not the position captured at
                    // bind time, because rows may have moved since binding; a removed row has
                    // none and does nothing.
                    int adapterPosition = this.holder.getAbsoluteAdapterPosition();
                    if (((ApiClient) recorder.helper).isNetworkAvailable()) {
                        AdHelper adHelper = new AdHelper(recorder.context);
                        // The handler is given the adapter, a new AdHelper and the live row index.
                        com.android.billingclient.api.NotificationRemoveHandler resultHandler =
                                new com.android.billingclient.api.NotificationRemoveHandler(recorder, adHelper, adapterPosition);
                        // The notification id comes from the live position, so it matches the row
                        // the user actually tapped.
                        String id = ((NotificationItem) items.get(adapterPosition)).id;
                        String uid = ((AppStateHelper) recorder.playerManager).getUid();
                        // For remove_notification, only the notification id and the user id are
                        // filled. Every other text slot is empty, and the last argument is null.
                        MultipartBody requestBody =
                                ((ApiClient) recorder.helper).getApiRequest("remove_notification",
                                        0, id, "", "", "",
                                        uid, "", "", "", "",
                                        "", "", "", null);

                        new ApiRequest(resultHandler, requestBody, 1).execute(null);
                    } else {
                        CommonUtils.showToast(recorder.context, R.string.err_internet_not_connected, recorder.context, 0);
                    }
                }
                break;
            }
            case 1: {
                RadioListAdapter radioAdapter = (RadioListAdapter) this.adapter;
                AppStateHelper appState = radioAdapter.appState;
                // Boolean.TRUE.equals treats a null subscription state as not subscribed.
                boolean subscribed = Boolean.TRUE.equals(appState.isSubscribed());
                int index = 0;
                List allItems = radioAdapter.allItems;
                OnItemActionListener listener = radioAdapter.selectionListener;
                // Subscribers always take the onFreeItemClick path, whatever the row's premium flag.
                if (subscribed) {
                    // The click is reported as an index into allItems, not displayedItems, found
                    // by matching the row's id. If no id matches, index stays 0, so the first
                    // station is reported.
                    String selectedId = ((RadioItem) radioAdapter.displayedItems.get(holder.getAbsoluteAdapterPosition())).id;
                    for (int i = 0; i < allItems.size(); i++) {
                        if (selectedId.equals(((RadioItem) allItems.get(i)).id)) {
                            index = i;
                            break;
                        }
                    }
                    listener.onFreeItemClick(index);
                    return;
                }
                List displayedItems = radioAdapter.displayedItems;
                // For a non-subscriber this reduces to "row is not premium". Only premium rows
                // fall through to onPremiumItemClick.
                if (!Boolean.TRUE.equals(((RadioItem) displayedItems.get(this.position)).isPremium) || !Boolean.TRUE.equals(!appState.isSubscribed())) {
                    String selectedId = ((RadioItem) radioAdapter.displayedItems.get(holder.getAbsoluteAdapterPosition())).id;
                    for (int i = 0; i < allItems.size(); i++) {
                        if (selectedId.equals(((RadioItem) allItems.get(i)).id)) {
                            index = i;
                            break;
                        }
                    }
                    listener.onFreeItemClick(index);
                    return;
                }
                // Unlike the free path, the premium callback gets the bind-time position in
                // displayedItems, not an allItems index.
                listener.onPremiumItemClick(this.position);
                break;
            }
            case 2: {
                HomeRadioAdapter handler = (HomeRadioAdapter) this.adapter;
                AppStateHelper session = handler.session;
                boolean subscribed = Boolean.TRUE.equals(session.isSubscribed());
                HomeRadioItemClickListener listener = handler.listener;
                if (subscribed) {
                    // Subscribers play any row at once with its live position, premium or not.
                    listener.onItemClick(holder.getAbsoluteAdapterPosition());
                } else if (Boolean.TRUE.equals(((RadioItem) handler.items.get(position)).isPremium) && Boolean.TRUE.equals(!session.isSubscribed())) {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    // listener.owner must be the HomeAdapter, which supplies the credit store, the
                    // ad client and the context.
                    HomeAdapter homeAdapter = (HomeAdapter) listener.owner;
                    int credit = homeAdapter.database.getRewardAdCredit();
                    ApiClient apiClient = homeAdapter.adHelper;
                    // A nonzero credit pays for one play. It is decremented before the network
                    // check, so a tap made while offline still uses one credit.
                    if (credit != 0) {
                        AppStateHelper creditStore = homeAdapter.database;
                        creditStore.decrementRewardAdCredit();
                        Context context = homeAdapter.context;
                        if (apiClient.isNetworkAvailable()) {
                            // listener.target is the holder of the home section row; its live
                            // position picks the section in homeAdapter.items.
                            RecyclerView.ViewHolder target = (RecyclerView.ViewHolder) listener.target;
                            int targetPosition = target.getAbsoluteAdapterPosition();
                            List sections = homeAdapter.items;
                            // The playback source label is "home-" plus the section title, so a
                            // section titled Top gives "home-Top".
                            String source = "home-" + ((HomeSection) sections.get(targetPosition)).title;
                            // Playback gets the clicked position, that label and the whole radio
                            // list of the section.
                            HomeAdapter.setPlaybackSource(adapterPosition, source, ((HomeSection) sections.get(target.getAbsoluteAdapterPosition())).radios);
                            apiClient.showInterstitialAd(adapterPosition, context.getString(R.string.radio));
                            // The credit is read after the decrement, so 3 stored credits show
                            // "Your Total Credit (2)".
                            Toast.makeText(context, "Your Total Credit" + " (" + creditStore.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonUtils.showToast(context, R.string.err_internet_not_connected, context, 0);
                        }
                    } else {
                        // With zero credit, nothing plays here. The clicked position goes to
                        // requestCredit together with a wrapper around listener.
                        apiClient.showRewardAd(adapterPosition, new ActionWrapper(listener, 2));
                    }
                } else {
                    // Non-premium rows for non-subscribers play directly, as for subscribers.
                    listener.onItemClick(holder.getAbsoluteAdapterPosition());
                }
                break;
            }
            default: {
                // This is app.home.RadioListAdapter, a different class from the same-named adapter
                // in this package that mode 1 uses.
                app.home.RadioListAdapter adapter = (app.home.RadioListAdapter) this.adapter;
                AppStateHelper viewHelper = adapter.viewHelper;
                boolean subscribed = Boolean.TRUE.equals(viewHelper.isSubscribed());
                HomeTabCallback listener = adapter.listener;
                if (subscribed) {
                    // Subscribers and non-premium rows call hideTab; only a premium row for a
                    // non-subscriber calls showTab. Both get the live position.
                    listener.hideTab(holder.getAbsoluteAdapterPosition());
                } else if (Boolean.TRUE.equals(((RadioItem) adapter.items.get(position)).isPremium) && Boolean.TRUE.equals(!viewHelper.isSubscribed())) {
                    listener.showTab(holder.getAbsoluteAdapterPosition());
                } else {
                    listener.hideTab(holder.getAbsoluteAdapterPosition());
                }
                break;
            }
        }
    }
}
