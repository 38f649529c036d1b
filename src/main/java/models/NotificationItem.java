/*
 * Immutable inbox entry; date is kept as the string received, with no parsing.
 */
package models;

/** One entry of the notification inbox. */
public class NotificationItem {
    public final String id;
    public final String title;
    public final String note;
    public final String date;

    public NotificationItem(String id, String title, String note, String date) {
        this.id = id;
        this.title = title;
        this.note = note;
        this.date = date;
    }
}
