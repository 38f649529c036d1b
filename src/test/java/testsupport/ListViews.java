/*
 * Lets tests act on screens as a user would. RecyclerViews are measured and laid out in a fixed
 * 1080-pixel-wide box so that rows exist to find, tap or scroll past. The toolbar search and the
 * empty row's retry are driven through their own views. fixedReply starts a loopback HTTP server
 * that answers every request with the same body, for tests that point the app's API address at it.
 */
package testsupport;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.online.malawi.radio1.R;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Acts on a screen's lists, empty view and toolbar search the way a user's finger would. */
public final class ListViews {
    private ListViews() {}

    /**
     * This exact measure and layout is what gives the list its row views. Width is always 1080
     * pixels; h decides how many rows fit.
     */
    private static void layout(View v, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, h);
    }

    /** Lays the list out in a phone-sized box and returns the view of the row at pos. */
    public static View row(RecyclerView rv, int pos) {
        // The first layout gives the list a size so it can scroll. The second binds the row at
        // pos; a row that is not laid out has no view holder and would throw NullPointerException.
        layout(rv, 1920);
        rv.scrollToPosition(pos);
        layout(rv, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger tap (down, up) on the row at pos of a list that reports taps by touch listener. */
    public static void tap(RecyclerView rv, int pos) {
        View child = row(rv, pos);
        // Centre of the row in the list's coordinates; a row at top 200 with height 100 gives y =
        // 250.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reads as a tap to a touch listener.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the list upwards in a short box so its end comes into view (fires the scroll listeners). */
    public static void scrollDown(RecyclerView rv) {
        // A 60-pixel box makes even a short list taller than its viewport, and the large scroll
        // stops at the end, so the scroll listeners see the last row.
        layout(rv, 60);
        rv.scrollBy(0, 100000);
    }

    /** Types a query into the toolbar's search field and submits it. */
    public static void search(Toolbar toolbar, String query) {
        SearchView sv = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // The field is expanded first. Passing true to setQuery submits a non-empty query to the
        // query-text listener.
        sv.setIconified(false);
        sv.setQuery(query, true);
    }

    /** The message of the empty/error row shown in container, or null when none is shown. */
    public static String emptyText(View container) {
        // A hidden or gone container counts as showing no message, as does one without the message
        // view.
        if (container.getVisibility() != View.VISIBLE) return null;
        TextView t = container.findViewById(R.id.tv_empty_msg);
        return t == null ? null : t.getText().toString();
    }

    /** Taps the retry button of the empty row in container. */
    public static void retry(View container) {
        container.findViewById(R.id.ll_empty_try).performClick();
    }

    /** An API address whose server answers every request with body (close it after use). */
    public static HttpServer fixedReply(String body) throws Exception {
        // Port 0 lets the system choose a free port, which apiUrl later reads back.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            // The request body is read fully before replying, and the 200 response is sent with
            // its exact length.
            ex.getRequestBody().readAllBytes();
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        return s;
    }

    public static String apiUrl(HttpServer s) {
        return "http://127.0.0.1:" + s.getAddress().getPort() + "/api.php";
    }

    /** An address where no server answers. */
    public static final String DOWN = "http://127.0.0.1:9/api.php";
}
