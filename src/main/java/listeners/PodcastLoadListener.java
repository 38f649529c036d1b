package listeners;

/** List reply handler of the podcast search screen (e_2 kind 5). */
public interface PodcastLoadListener extends app.callbacks.PodcastListCallback {
}
