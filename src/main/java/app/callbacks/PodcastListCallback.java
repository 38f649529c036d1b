/*
 * onStart runs before the request and onEnd after; items is a raw ArrayList that needs casts.
 */
package app.callbacks;

import java.util.ArrayList;

/** Reply of a podcast list request (ContentLoadTask mode 3): status, server status row, MSG, parsed items. */
public interface PodcastListCallback {
    void onStart();

    void onEnd(String success, String status, String message, ArrayList items);
}
