/*
 * Lists a temporary folder through Mp3FileFilter and checks which names pass. Only a name ending
 * in lower-case ".mp3" is kept; "b.MP3", "c.txt" and "d.mp3.part" are all rejected.
 */
package app.landalia.handler;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Mp3FileFilterTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void recordingsScanKeepsOnlyLowerCaseMp3Names() throws Exception {
        for (String name : new String[] {"a-Recording-2048.mp3", "b.MP3", "c.txt", "d.mp3.part"}) {
            new File(folder.getRoot(), name).createNewFile();
        }
        String[] names = folder.getRoot().list(new Mp3FileFilter());
        // File.list gives no fixed order, so the result is sorted before it is compared.
        Arrays.sort(names);
        assertArrayEquals(new String[] {"a-Recording-2048.mp3"}, names);
    }
}
