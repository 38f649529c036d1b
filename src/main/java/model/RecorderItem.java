/*
 * Immutable description of one recording file: id, full path, display name, formatted duration in
 * date, and size as a long.
 */
package model;

/** One recorded MP3 file in the recordings folder; date holds the formatted duration. */
public class RecorderItem {
    public final String id;
    public final String path;
    public final String fileName;
    public final String date;
    public final long size;

    public RecorderItem(String id, String path, String fileName, String date, long size) {
        this.id = id;
        this.path = path;
        this.fileName = fileName;
        this.date = date;
        this.size = size;
    }
}
