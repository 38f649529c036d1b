// Stand-in for a file deletion helper (library internal); no behaviour beyond what its callers need.
package files;

import java.io.File;

public final class FileCleaner {
    public static void delete(File file) {}
}
