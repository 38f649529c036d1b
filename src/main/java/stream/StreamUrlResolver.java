/*
 * Fetches a playlist and returns the URL of its first entry. resolve runs fetch on a new thread
 * and waits for it. fetch reads the body line by line, picks entries according to type, and
 * resolves the first one against the request URL.
 */
package stream;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves a playlist URL (.m3u / .pls, shoutcast tune-in links) to the first stream URL it lists,
 * by fetching the playlist. The fetch runs on its own thread (the player builds its sources on
 * the main thread) and is awaited for at most 15 s. Returns null when nothing could be read.
 */
public final class StreamUrlResolver {
    private StreamUrlResolver() {}

    public static String resolve(String url, String type) {
        AtomicReference<String> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(fetch(url, type)), "StreamUrlResolver");
        thread.start();
        try {
            // If fetch has not finished after 15 s, join returns while the thread keeps running,
            // and resolve returns whatever result holds at that moment, usually null.
            thread.join(15000);
        } catch (InterruptedException e) {
            // Restores the interrupt status so the caller can still see it; result is returned as
            // it stands.
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    static String fetch(String url, String type) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setInstanceFollowRedirects(true);
            URL base = connection.getURL();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Strips a byte-order mark that would otherwise keep the first line from
                    // matching "File" or being read as a URL.
                    line = line.replace("\uFEFF", "").trim();
                    String entry = null;
                    if ("pls".equals(type)) {
                        int eq = line.indexOf('=');
                        if (eq > 0 && line.regionMatches(true, 0, "File", 0, 4)) entry = line.substring(eq + 1).trim();
                    } else if (!line.isEmpty() && !line.startsWith("#")) {
                        // Any other type is read as m3u: the first non-empty line that does not
                        // start with # is the entry, so #EXTM3U and #EXTINF lines are skipped.
                        entry = line;
                    }
                    if (entry != null && !entry.isEmpty()) {
                        return new URL(base, entry).toString();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("StreamUrlResolver", "Error reading playlist " + url, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
        // Reached on any exception and on playlists with no usable entry.
        return null;
    }
}
