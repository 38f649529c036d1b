/*
 * Static helpers shared by the radio classes. They convert dp to pixels, size grid columns to the
 * screen, and format millisecond times as "m:ss" style text. They also derive backend page URLs
 * from apiUrl and send blocking form POSTs to it with OkHttp. A failed request comes back as an
 * empty string rather than an exception, so callers have to treat "" as failure.
 */
package app.radio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class AppUtils {

    /**
     * One shared Random; ActionTask draws recording file suffixes from it.
     */
    public static final Random random = new Random();
    /** API endpoint; the system property app.api.url overrides it (tests, local server). */
    public static String apiUrl = System.getProperty("app.api.url", "https://backend.example/radio4/malawi/api.php");

    /** A backend web page beside api.php (path and query given), so apiUrl points both alike. */
    public static String webUrl(String path) {
        // Keeps everything in apiUrl up to and including its last slash, then appends path. For
        // example, an apiUrl ending in "/malawi/api.php" with path "about.php" gives one ending in
        // "/malawi/about.php".
        return apiUrl.substring(0, apiUrl.lastIndexOf('/') + 1) + path;
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics rather than a Context; 160 dpi is the baseline density.
        // At 480 dpi the scale is 3.0, so 16 dp becomes 48 px.
        return Math.round((Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f) * dp);
    }

    public static int getColumnWidth(int number, Context context, int space) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        float spaceInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, metrics);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth();
        size.y = display.getHeight();

        // The gaps are one more than the columns: a gap on each side plus one between each pair.
        // Example: 3 columns, 8 dp at density 2 (16 px), screen 1080 px: 1080 − 4×16 = 1016,
        // divided by 3 gives 338.67, truncated to 338.
        float widthRemovingSpace = size.x - ((number + 1) * spaceInPixels);

        float columnWidth = widthRemovingSpace / number;
        return (int) columnWidth;
    }

    public static int percentProgress(long progress, long duration) {
        // Both values are cut to whole seconds before dividing. For example, 90,500 of 180,999 ms
        // gives 90/180, which is 50. A duration under 1000 ms makes the divisor 0: a non-zero
        // progress then casts infinity to Integer.MAX_VALUE, and zero progress casts NaN to 0.
        int progressSeconds = (int) (progress / 1000);
        int durationSeconds = (int) (duration / 1000);
        double percentProgress = 100 * ((double) progressSeconds / (double) durationSeconds) ;

        return (int) percentProgress;
    }

    public static String formatProgress(long progress, long total) {
        if(total > 0) {
            // Splits progress into hours, minutes and seconds; the seconds and minutes are
            // zero-padded to two digits. For example, 3,725,000 ms is 1 h, 2 min and 5 s.
            int progressHours = (int) (progress / (1000 * 60 * 60));
            int progressMins = (int) (progress % (1000 * 60 * 60)) / (1000 * 60);
            int progressSecs = (int) (progress % (1000 * 60 * 60) % (1000 * 60) / 1000);

            // The hour part is shown whenever the total reaches an hour
            String hoursPrefix;
            // The total, not the progress, decides the hour part, so all positions in one item
            // share a format. With a total of 2 h, 65,000 ms gives "0:01:05"; with a total of 10
            // min it gives "01:05".
            int totalHours = (int) (total / (1000 * 60 * 60));

            if (totalHours != 0) {
                hoursPrefix = progressHours + ":";
            } else {
                hoursPrefix = "";
            }

            String progressSecsText;
            if (progressSecs < 10) {
                progressSecsText = "0"+ progressSecs;
            } else {
                progressSecsText = "" + progressSecs;
            }

            String progressMinsText;
            if (progressMins < 10) {
                progressMinsText = "0" + progressMins;
            } else {
                progressMinsText = "" + progressMins;
            }
            return hoursPrefix+ progressMinsText + ":"+ progressSecsText;
        } else {
            return "0:00";
        }
    }

    public static String formatDuration(long millis) {
        // Same split as formatProgress, but the value itself decides the hour part: 3,725,000 ms
        // gives "1:02:05" and 65,000 ms gives "01:05". Minutes always take two digits, so 0 ms
        // gives "00:00".
        int hours = (int) (millis / (1000 * 60 * 60));
        int mins = (int) (millis % (1000 * 60 * 60)) / (1000 * 60);
        int secs = (int) (millis % (1000 * 60 * 60) % (1000 * 60) / 1000);

        String prefix;
        if (hours != 0) {
            prefix = hours + ":";
        } else {
            prefix = "";
        }

        String secsText;
        if (secs < 10) {
            secsText = "0"+secs;
        } else {
            secsText = ""+secs;
        }

        String minsText;
        if (mins < 10) {
            minsText = "0" + mins;
        } else {
            minsText = "" + mins;
        }
        return prefix + minsText + ":"+secsText;
    }

    public static String executeRequest(RequestBody formBody) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // A new client with these limits is built on every call: 5 s to connect, 10 s per write,
        // 30 s per read.
        httpClient.connectTimeout(5, TimeUnit.SECONDS);
        httpClient.writeTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        // No response cache, so each POST goes to the server.
        httpClient.cache(null);
        OkHttpClient okHttpClient = new OkHttpClient(httpClient);

        // Request
        Request.Builder builder = new Request.Builder();
        builder.url(apiUrl);
        builder.post(formBody);
        Request request = builder.build();

        try {
            // execute blocks the calling thread, so callers such as ActionTask run this from
            // doInBackground. A timeout, network failure or any other exception returns "".
            Response response = okHttpClient.newCall(request).execute();
            ResponseBody body = response.body();
            // A response without a body also gives "", the same result as a failure.
            return body != null ? body.string() : "";
        } catch (Exception ignore) {
            return "";
        }
    }
}
