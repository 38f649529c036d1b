/*
 * Exercises the recordings screen against a local backend. setUp empties the recordings folder,
 * record writes fake MP3 files there with optional duration metadata, and open builds the
 * activity, drains pending work and lays out the list so its rows can be read. The first test
 * starts a radio stream, then plays, pauses, shares and deletes a recording, checking how the
 * radio and recording players hand off. The second covers an empty folder and the retry button.
 * tearDown resets the static player, recording list and playback state, which would otherwise
 * carry into the next test in the same process.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import app.online.malawi.radio1.R;
import app.radio.RecorderPlayer;
import backend.LocalBackend;
import config.AdConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;
import testsupport.Playback;

/** J28: the recordings library (scan, play, share, delete). */
@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {
    LocalBackend b;
    File dir;

    @Before
    public void setUp() throws Exception {
        b = Host.start();
        dir = new File(Environment.getExternalStorageDirectory(), "Download/Radio Malawi");
        dir.mkdirs();
        // Files left by earlier tests would show in the list and break the item counts, so the
        // folder is emptied before each test.
        for (File f : dir.listFiles()) f.delete();
    }

    @After
    public void tearDown() {
        RecorderPlayer.stopAudio();
        AdConfig.recordingList = new ArrayList<>();
        AdConfig.recordingIndex = 0;
        Playback.reset();
    }

    /** A recording as the recorder writes it: silent MP3 frames (208 bytes each, 26 ms). */
    File record(String name, int frames, String durationMs) throws Exception {
        // With 208 bytes per frame, 80 frames make 16,640 bytes; only the first four bytes of each
        // frame are set and the rest stay zero.
        byte[] out = new byte[208 * frames];
        for (int i = 0; i < out.length; i += 208) {
            out[i] = (byte) 0xFF; out[i + 1] = (byte) 0xFB; out[i + 2] = 0x50; out[i + 3] = (byte) 0xC0;
        }
        File f = new File(dir, name);
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(out); }
        // A null duration registers no metadata, so the screen has to handle a file whose length
        // it cannot read.
        if (durationMs != null) ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return f;
    }

    static RecorderActivity open() throws Exception {
        RecorderActivity a = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        Host.idleFor(300);
        // At one step per 10 ms, a bar that reaches 75 needs 750 ms, well inside the two seconds
        // drained here.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the storage bar fills one step every 10 ms
        // Without a measure and layout pass the RecyclerView creates no view holders, and row
        // would get null back.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        return a;
    }

    static View row(RecorderActivity a, int i) {
        return a.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(RecorderActivity a, int id) {
        return ((TextView) row(a, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void listsPlaysSharesAndDeletesRecordings() throws Exception {
        File one = record("Radio-1-Recording-2100.mp3", 80, "2000");
        // The text file sits in the same folder but must not be listed; the count of 1 below shows
        // only the MP3 is picked up.
        record("notes.txt", 1, null);
        // 100 blocks in total with 25 free and 25 available gives 75 of 100 used, the 75 expected
        // on the storage bar.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        // A radio stream is started first so the test can see it pause when a recording plays.
        Playback.queue(b, "radio1.mp3", "radio2.mp3");
        Playback.send("action.ACTION_PLAY");
        Playback.until(Playback::ready);

        RecorderActivity a = open();
        assertEquals(1, a.adapter.getItemCount());
        assertEquals("Radio-1-Recording-2100", text(a, R.id.tv_recorder_name));
        // 80 frames × 208 bytes = 16,640 bytes, and 16,640 / 1024 = 16.25, shown with a "Kb"
        // suffix.
        assertEquals("16.25 Kb", text(a, R.id.tv_recorder_size));
        // The registered 2000 ms is shown as minutes and seconds, 00:02, in the row's date field.
        assertEquals("00:02", text(a, R.id.tv_recorder_date));
        assertEquals(75, a.storageProgress.getProgress());

        row(a, 0).findViewById(R.id.iv_recorder_play).performClick();
        Playback.until(() -> RecorderPlayer.player.isPlaying());
        assertFalse(PlayerService.exoPlayer.getPlayWhenReady()); // the radio paused for the recording
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.iv_recorder_pause).getVisibility());
        row(a, 0).findViewById(R.id.iv_recorder_pause).performClick();
        assertFalse(RecorderPlayer.player.getPlayWhenReady());

        row(a, 0).findViewById(R.id.iv_recorder_option).performClick();
        Playback.choose(R.id.popup_share);
        // Sharing is checked through the media scanner, which must have been asked to scan the
        // recording's path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(one.getAbsolutePath()));
        row(a, 0).findViewById(R.id.iv_recorder_option).performClick();
        Playback.choose(R.id.popup_delete);
        Host.idleFor(100);
        assertFalse(one.exists());
        assertEquals(0, a.adapter.getItemCount());
        assertEquals("Recording deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the recording loaded in the player also empties the player's queue.
        assertEquals(0, RecorderPlayer.player.getMediaItemCount()); // the deleted file was the one loaded
        assertEquals(View.VISIBLE, a.emptyContainer.getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        // Leaving the screen finishes it and releases the static recording player.
        assertNull(RecorderPlayer.player);
    }

    @Test
    public void emptyFolderShowsEmptyViewAndRetryScansAgain() throws Exception {
        RecorderActivity a = open();
        assertEquals(View.VISIBLE, a.emptyContainer.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        // This test registers no ShadowStatFs figures, so the storage row is hidden rather than
        // shown with empty numbers.
        assertEquals(View.GONE, a.findViewById(R.id.ll_storage).getVisibility()); // no storage figures: row hidden
        record("Radio-2-Recording-3000.mp3", 4, null); // no duration known
        // The file is written after the first scan, so it appears only if the retry button scans
        // the folder again.
        a.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Host.idleFor(300);
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals(1, a.adapter.getItemCount());
        // Unlike the displayed name in the first test, the item's fileName keeps the .mp3
        // extension.
        assertEquals("Radio-2-Recording-3000.mp3", ((model.RecorderItem) a.items.get(0)).fileName);
    }
}
