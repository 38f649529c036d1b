/*
 * Downloads artwork from a URL string on the background thread and keeps the decoded bitmap in a
 * field. On the main thread it then builds a Palette from that bitmap. Generation is asynchronous,
 * and ArtworkPaletteListener gets this task so it can reach the view and the bitmap.
 */
package app.radio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import java.net.HttpURLConnection;

import androidx.palette.graphics.Palette;

public final class BitmapLoadTask extends ApiTask {
    public final View view;
    public Bitmap bitmap;

    public BitmapLoadTask(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object doInBackground(Object obj) {
        String url = (String) obj;

        try {
            Bitmap bitmap = null;
            // An IOException here leaves the bitmap null while the task still reports "1". Other
            // exceptions reach the outer catch and give "0".
            try {
                // Serves both http and https artwork URLs.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();

                InputStream stream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                connection.disconnect();
            } catch (IOException ignored) { }
            this.bitmap = bitmap;
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        try {
            // The status string is ignored. A failure while building or generating the palette is
            // caught and printed.
            Palette.Builder paletteBuilder = new Palette.Builder(this.bitmap);
            paletteBuilder.generate(new com.applovin.impl.sdk.ad.ArtworkPaletteListener(this, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
