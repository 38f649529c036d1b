/*
 * Binds each RadioItem of the home list into a HomeRadioViewHolder row: title, category, premium
 * label and cover image, plus two click listeners. The option button gets a ClickHandler of kind
 * 23 and the row body an ItemClickListener of kind 2, each given this adapter so they can reach
 * its items.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.adapters2.ItemClickListener;
import app.storage.AppStateHelper;
import app.ui.ClickHandler;
import model.RadioItem;
import api.ApiClient;

/**
 * Adapter for the home station list. items holds RadioItem entries, and the click listeners and
 * callbacks read it by position.
 */
public final class HomeRadioAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Context context;
    public final ApiClient api;
    public final AppStateHelper session;
    public final HomeRadioItemClickListener listener;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up once the
     * adapter is notified.
     */
    public HomeRadioAdapter(Context context, ArrayList items, HomeRadioItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Each adapter builds its own ApiClient and AppStateHelper from the context it was given.
        api = new ApiClient(context);
        session = new AppStateHelper(context, 26);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_radio, parent, false);
        return new HomeRadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int holder_position) {
        // onCreateViewHolder only creates HomeRadioViewHolder, so this cast holds for every bind.
        HomeRadioViewHolder viewHolder = (HomeRadioViewHolder) holder;
        // Each field reads the item again by position; items must hold RadioItem entries or the
        // cast throws.
        viewHolder.name.setText(((RadioItem) items.get(holder_position)).title);
        viewHolder.category.setText(((RadioItem) items.get(holder_position)).catName);

        // premium may be null, and Boolean.TRUE.equals treats null as not premium. Both branches
        // set visibility because holders are reused.
        if (Boolean.TRUE.equals(((RadioItem) items.get(holder_position)).isPremium)) {
            viewHolder.premiumLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.premiumLabel.setVisibility(View.GONE);
        }

        // Covers are resized to 300x300 and show the default drawable while loading and on error.
        Picasso.get()
                .load(((RadioItem) items.get(holder_position)).imageUrl)
                .resize(300,300)
                .placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default)
                .into(viewHolder.image);

        // Listeners are reset on every bind so a reused holder never keeps the listener from the
        // previous row.
        viewHolder.optionButton.setOnClickListener(new ClickHandler(23, this, viewHolder));

        // holder_position is captured at bind time, not read when the click happens.
        viewHolder.container.setOnClickListener(new ItemClickListener(this, viewHolder, holder_position, 2));
    }

    @Override
    public int getItemCount() {
        // No header or ad rows are added, so adapter positions map one to one onto items.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when the list shifts.
        return position;
    }

}
