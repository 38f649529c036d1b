/*
 * Prepares the JVM-wide pieces a test needs before building any screen, and pumps the looper while
 * replies arrive. start installs the key store provider and clears the default event bus on every
 * call. Only on its first call does it register Picasso's provider and start the local backend.
 * idleFor then runs the main looper in real time while that backend's replies come in.
 */
package testsupport;

import android.os.Looper;
import app.radio.AppUtils;
import backend.LocalBackend;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The host's part that a device gives the app and Robolectric does not: the AndroidKeyStore
 * provider, Picasso's content provider (created at process start on a device), and the app's backend, here the local stand-in server with the app's API address set
 * to it. The process lifecycle (androidx.startup) is left unattached: Robolectric makes a new
 * application for each test in one process, and an attached process owner would stay started
 * from one test into the next; tests call the foreground hook themselves.
 */
public final class Host {
    /**
     * Kept across tests so one backend serves them all; it is null until the first start.
     */
    private static LocalBackend backend;

    private Host() {}

    /** Prepares the process once per Robolectric sandbox and returns the running local backend. */
    public static synchronized LocalBackend start() throws Exception {
        AndroidKeyStoreProvider.install();
        // One process runs every test: a new process would have a fresh default event bus, without
        // the screens the last test left registered or the sticky events its late callbacks posted.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Only the first call registers the provider, starts the server and sets apiUrl. Later
        // calls return the same backend and leave apiUrl as the previous test left it.
        if (backend == null) {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                    "app.online.malawi.radio1.com.squareup.picasso");
            backend = LocalBackend.start();
            AppUtils.apiUrl = backend.apiUrl();
        }
        return backend;
    }

    /** Runs the main looper while the app's background requests come back, for about ms. */
    public static void idleFor(long ms) throws InterruptedException {
        // The deadline is in real time. With ms = 100 the loop idles about twice around a 50 ms
        // sleep, and ms = 0 still runs one pass.
        long end = System.nanoTime() + ms * 1_000_000L;
        do {
            // idle runs only tasks already due without moving the looper clock, so delayed posts
            // stay queued.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.nanoTime() < end);
        // A final idle runs whatever arrived during the last sleep.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
