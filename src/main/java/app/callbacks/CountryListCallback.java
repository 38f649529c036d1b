/*
 * Same two-step shape as the category reply; items is a raw list, so receivers cast each entry.
 */
package app.callbacks;

import java.util.ArrayList;

/** Reply of a country list request (ContentLoadTask mode 1): status, server status row, MSG, parsed items. */
public interface CountryListCallback {
    void onStart();

    void onEnd(String success, String status, String message, ArrayList items);
}
