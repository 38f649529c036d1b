package app.landalia.handler;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A filter to accept only .mp3 files when scanning directories.
 */
public final class Mp3FileFilter implements FilenameFilter {

    /**
     * Determines whether a file should be included in the result.
     *
     * @param dir  the directory in which the file was found.
     * @param name the name of the file.
     * @return true if the file name ends with ".mp3", false otherwise.
     */
    @Override
    public final boolean accept(File dir, String name) {
        // The suffix check is case-sensitive, so "song.MP3" is rejected. A directory whose name
        // ends in .mp3 passes too.
        return name.endsWith(".mp3");
    }
}
