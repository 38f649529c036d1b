/*
 * Two unrelated jobs share one class through its two Object fields. As a ResourceResolver it puts
 * a ResourceCache in front of another resolver, storing each non-null answer by uri. As a click
 * handler it sets the home playback queue from the tapped section and shows an interstitial. The
 * constructor used decides which methods work, since each casts target and owner to its own role's
 * types.
 */
package app.home;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import org.json.JSONObject;

/**
 * Serves two roles: a caching resolver (cache first, then the wrapped resolver)
 * and the item click handler of the home radio row.
 */
public final class HomeRadioItemClickListener implements resolvers.ResourceResolver {
    /**
     * Holds a cache and a resolver owner in the resolver role, or a view holder and HomeAdapter in
     * the click role; each method casts to its own role's types.
     */
    public final Object target;
    public final Object owner;

    public HomeRadioItemClickListener(Object target, Object owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public templates.ResolvedItem resolve(String uri, JSONObject object) {
        // The JSON object is ignored; resolving is the same cached lookup as get.
        return get(uri);
    }

    /**
     * position is the radio's index within the row; the row's section comes from the holder's
     * current adapter position.
     */
    public void onItemClick(int position) {
        HomeAdapter adapter = (HomeAdapter) owner;

        // Without a network, playback state is left untouched and only an error toast appears.
        if (adapter.adHelper.isNetworkAvailable()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
            // The queue name is "home-" plus the section title, e.g. "home-Popular".
            HomeAdapter.setPlaybackSource(position, "home-" + ((models.HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).title, ((models.HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).radios);
            // The radio string is the label passed with the position to the interstitial call.
            adapter.adHelper.showInterstitialAd(position, adapter.context.getString(R.string.radio));
        } else {
            Context context = adapter.context;
            utils.CommonUtils.showToast(context, R.string.err_internet_not_connected, context, 0);
        }
    }

    @Override
    public templates.ResolvedItem get(String uri) {
        cache.ResourceCache resourceCache = (cache.ResourceCache) target;
        // Only non-null results are cached, so a miss is asked of owner again on every call.
        templates.ResolvedItem resolvedItem = (templates.ResolvedItem) resourceCache.entries.getOrDefault(uri, null);
        if (resolvedItem != null) {
            return resolvedItem;
        } else {
            // For example, the first get("a") misses, asks owner and stores its answer; a second
            // get("a") returns the stored item without asking owner.
            resolvedItem = ((resolvers.ResourceResolver) owner).get(uri);
            if (resolvedItem != null) {
                resourceCache.entries.put(uri, resolvedItem);
                return resolvedItem;
            }
            return null;
        }
    }

    /**
     * Click-role constructor: its arguments come owner first, the reverse of the resolver
     * constructor above.
     */
    public HomeRadioItemClickListener(HomeAdapter owner, RecyclerView.ViewHolder target) {
        this.owner = owner;
        this.target = target;
    }
}
