/*
 * onStart runs before the request and onEnd after; items is a raw list that receivers must cast.
 */
package app.callbacks;

import java.util.ArrayList;

/** Reply of a category list request (ContentLoadTask mode 0): status, server status row, MSG, parsed items. */
public interface CategoryListCallback {
    void onStart();

    void onEnd(String success, String status, String message, ArrayList items);
}
