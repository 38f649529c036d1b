// Stand-in for a cache-directory holder (library internal); no behaviour beyond what its callers need.
package storage;

import java.io.File;

public class BaseFileCache {
    public final File baseDir;
    public final File privateBaseDir;
    public final String name;

    public BaseFileCache(File baseDir, File privateBaseDir, String name) {
        this.baseDir = baseDir;
        this.privateBaseDir = privateBaseDir;
        this.name = name;
    }
}
