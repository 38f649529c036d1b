/*
 * Lets one object act as both an API SessionHandler and a SearchView query listener. It passes
 * every callback, and its return value, unchanged to a TaggedCallbackHolder built from the target
 * and tag.
 */
package callback;

import androidx.appcompat.widget.SearchView;

import app.dispatch4.TaggedCallbackHolder;
import listener.SessionHandler;

/**
 * The activities' name for TaggedCallbackHolder (same tags): 16 = MainActivity config reply of
 * LoadAbout, 19 = PodcastsByActivity search filter. Every call goes to the one holder.
 */
public final class ActivityCallbacks implements SessionHandler, SearchView.OnQueryTextListener {
    public final TaggedCallbackHolder holder;

    public ActivityCallbacks(Object target, int tag) {
        // The holder is created once per instance, so the target and tag stay fixed for the
        // object's lifetime.
        holder = new TaggedCallbackHolder(target, tag);
    }

    @Override
    public void onStart() {
        holder.onStart();
    }

    @Override
    public void onEnd(String result, String success, String message) {
        holder.onEnd(result, success, message);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return holder.onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return holder.onQueryTextSubmit(query);
    }
}
