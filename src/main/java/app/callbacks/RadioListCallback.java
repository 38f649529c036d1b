/*
 * Unlike the other list callbacks, items is typed to RadioItem, so receivers need no cast; result
 * and status arrive as strings, not numbers.
 */
package app.callbacks;

import java.util.ArrayList;

import model.RadioItem;

/**
 * Receiver of a station list request (ContentLoadTask mode 4): onStart before the call, onEnd
 * with result ("1" = the reply parsed), the status row's success ("-1" = unauthorized), its MSG
 * and the parsed stations.
 */
public interface RadioListCallback {
    void onStart();

    void onEnd(String result, String status, String message, ArrayList<RadioItem> items);
}
