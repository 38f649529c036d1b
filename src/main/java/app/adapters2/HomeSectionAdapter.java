/*
 * Turns a list of HomeSection objects into the rows of the home screen, one row per section, each
 * holding its own horizontal inner list. getItemViewType maps a section's type string to a view
 * type. onCreateViewHolder builds the matching holder with its inner layout manager and, for three
 * of the types, a tap listener. onBindViewHolder sets the title, a new inner adapter built from
 * the section's list, and the view-all link. The public fields are set from outside, since the
 * class has no constructor; items and context must be ready before the list is shown.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.online.malawi.radio1.R;
import app.storage.AppStateHelper;
import app.home.HomeCardAdapter;
import app.home.RadioListAdapter;
import listeners.RecyclerItemTouchListener;
import models.HomeSection;

import java.util.List;

public final class HomeSectionAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of HomeSection objects. Every method casts its elements, so an element of any other
     * type fails with ClassCastException.
     */
    public List items;
    /**
     * Used for the inner touch listeners and the radio list adapter. The row views themselves are
     * inflated from the parent's context.
     */
    public Context context;
    public ApiClient apiClient;

    public int sectionPosition;
    public AppStateHelper appState;

    public RadioListAdapter radioAdapter;

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever a section is inserted or moved
        // above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A section of type "radio" yields 4, and any unlisted type yields 0, which gives the
        // progress row. Switching on a null type throws NullPointerException.
        HomeSection section = (HomeSection) items.get(position);
        switch (section.type) {
            case "category":
                return 1;
            case "countries":
                return 2;
            case "podcasts":
                return 3;
            case "radio":
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four section types inflate the same layout and differ in holder class. The other
        // difference is the code passed to their listeners: 0 for categories, 1 for countries, 2
        // for podcasts. These match the codes given to HomeCardAdapter and
        // SectionViewAllClickListener in onBindViewHolder.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            CategoryRowHolder viewHolder = new CategoryRowHolder(itemView);
            viewHolder.recyclerView = itemView.findViewById(R.id.rv_home_cat);
            viewHolder.titleView = itemView.findViewById(R.id.tv_home_title);
            viewHolder.viewAllLayout = itemView.findViewById(R.id.ll_home_view_all);
            // Each section row has its own horizontal layout manager and animator, and one touch
            // listener that reads the holder's row when tapped.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The touch listener is added once when the holder is created, not on each bind, so a
            // recycled holder never collects extra listeners.
            viewHolder.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(context,new SectionItemClickListener(this, viewHolder,0)));
            return viewHolder;

        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            CountryRowHolder viewHolder = new CountryRowHolder(itemView);
            viewHolder.recyclerView = itemView.findViewById(R.id.rv_home_cat);
            viewHolder.titleView = itemView.findViewById(R.id.tv_home_title);
            viewHolder.viewAllLayout = itemView.findViewById(R.id.ll_home_view_all);
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            viewHolder.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(context,new SectionItemClickListener(this, viewHolder,1)));
            return viewHolder;

        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            PodcastRowHolder viewHolder = new PodcastRowHolder(itemView);
            viewHolder.recyclerView = itemView.findViewById(R.id.rv_home_cat);
            viewHolder.titleView = itemView.findViewById(R.id.tv_home_title);
            viewHolder.viewAllLayout = itemView.findViewById(R.id.ll_home_view_all);
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            viewHolder.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(context,new SectionItemClickListener(this, viewHolder,2)));
            return viewHolder;

        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            RadioRowHolder viewHolder = new RadioRowHolder(itemView);
            viewHolder.recyclerView = itemView.findViewById(R.id.rv_home_cat);
            viewHolder.titleView = itemView.findViewById(R.id.tv_home_title);
            viewHolder.viewAllLayout = itemView.findViewById(R.id.ll_home_view_all);
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Unlike the other three types, radio rows get no item touch listener here.
            return viewHolder;

        } else {
            // View type 0 and any other value get a plain progress-bar row. onBindViewHolder
            // leaves it untouched because it matches none of its holder checks.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progressbar, parent, false);
            ProgressViewHolder vh = new ProgressViewHolder(v);
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryRowHolder) {
            CategoryRowHolder categoryRowHolder = (CategoryRowHolder) holder;
            // The section is read through holder.getAbsoluteAdapterPosition() rather than the
            // position argument, and the same lookup repeats for each field.
            categoryRowHolder.titleView.setText(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).title);

            // A new HomeCardAdapter is built on every bind, so a recycled row drops its previous
            // inner list. Its second argument is the same code 0 that this row type gives its
            // listeners.
            HomeCardAdapter homeCardAdapter = new HomeCardAdapter(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).categories,0);
            categoryRowHolder.recyclerView.setAdapter(homeCardAdapter);

            // Each bind replaces the previous view-all listener. The listener carries only the
            // type code, not the row's position.
            categoryRowHolder.viewAllLayout.setOnClickListener(new SectionViewAllClickListener(this,0));

        } else if (holder instanceof CountryRowHolder) {
            CountryRowHolder countryRowHolder = (CountryRowHolder)holder;
            countryRowHolder.titleView.setText(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).title);

            // A countries section shows its countries list.
            HomeCardAdapter homeCardAdapter = new HomeCardAdapter(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).countries,1);
            countryRowHolder.recyclerView.setAdapter(homeCardAdapter);

            // Code 1 again matches the countries row's touch listener and card adapter.
            countryRowHolder.viewAllLayout.setOnClickListener(new SectionViewAllClickListener(this,1));

        } else if (holder instanceof PodcastRowHolder) {
            PodcastRowHolder podcastRowHolder = (PodcastRowHolder)holder;
            podcastRowHolder.titleView.setText(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).title);

            HomeCardAdapter homeCardAdapter = new HomeCardAdapter(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).podcasts,2);
            podcastRowHolder.recyclerView.setAdapter(homeCardAdapter);

            // Code 2 again matches the podcasts row's touch listener and card adapter.
            podcastRowHolder.viewAllLayout.setOnClickListener(new SectionViewAllClickListener(this,2));

        } else if (holder instanceof RadioRowHolder) {
            // Every radio row bound gets its title, list and view-all handler; radioAdapter keeps
            // the adapter of the one bound last.
            RadioRowHolder radioRowHolder = (RadioRowHolder)holder;
            radioRowHolder.titleView.setText(((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).title);

            // A radio section shows its radios list.
            radioAdapter = new RadioListAdapter(context, ((HomeSection)items.get(holder.getAbsoluteAdapterPosition())).radios, Boolean.FALSE,
                    new android.support.v4.media.session.p_2(20, this, holder));
            radioRowHolder.recyclerView.setAdapter(radioAdapter);

            // Code 3 is used only here for radio rows, since they have no touch listener carrying
            // a code.
            radioRowHolder.viewAllLayout.setOnClickListener(new SectionViewAllClickListener(this,3));

        }
    }

    @Override
    public int getItemCount() {
        // One row per section. Unlike CountriesAdapter there is no extra trailing row.
        return items.size();
    }
}
