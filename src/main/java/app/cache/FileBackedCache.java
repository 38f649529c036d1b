/*
 * Final cache type that passes its two base directories and its name straight to BaseFileCache.
 */
package app.cache;

import storage.BaseFileCache;

import java.io.File;

public final class FileBackedCache extends BaseFileCache {

    public FileBackedCache(File appBaseCacheDir, File appPrivateBaseCacheDir, String name) {
        super(appBaseCacheDir, appPrivateBaseCacheDir, name);
    }
}
