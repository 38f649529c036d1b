/*
 * Detects single taps on RecyclerView rows without consuming any touch, then reports the row's
 * adapter position to an ItemClickCallback. A GestureDetector decides what counts as a tap, and
 * the RecyclerView supplies the row under the finger.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Reports single taps on the rows of a RecyclerView with the tapped row's adapter position. */
public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickCallback listener;
    public final GestureDetector detector;

    public RecyclerItemTouchListener(Context context, ItemClickCallback listener) {
        this.listener = listener;
        // onSingleTapUp returning true makes detector.onTouchEvent report true only on the
        // finger-up of a quick tap, never on a scroll or a long press.
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Touches between rows or outside them find no child and are skipped.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // NO_POSITION is returned for a row that is being removed or waiting on a layout pass;
            // such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        }
        // Always false, so scrolling and the rows' own click handlers keep receiving the events.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
