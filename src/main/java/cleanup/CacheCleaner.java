/*
 * Deletes a directory tree depth-first, removing children before their parent.
 */
package cleanup;

import java.io.File;

/** Empties cache folders (SettingActivity's clear cache, ActionTask default kind). */
public final class CacheCleaner {
    /** Read by ActionTask before clearing; no clear mode other than 0 exists. */
    public static int flag;

    /** Deletes dir with everything in it; true when nothing is left. */
    public static boolean deleteRecursively(File dir) {
        if (dir == null) return false;
        File[] children = dir.listFiles();
        // listFiles returns null for a plain file or an unreadable folder, so only the final
        // delete runs. If any child is left behind, that final delete fails.
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        return dir.delete();
    }
}
