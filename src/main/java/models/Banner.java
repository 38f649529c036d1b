/*
 * Immutable data for one home slider entry: the banner id used for its stations, a title, a
 * description and an image URL.
 */
package models;

/** A home slider entry; a tap opens the stations of the banner. */
public class Banner {
    public final String id;
    public final String title;
    public final String description;
    public final String imageUrl;

    public Banner(String id, String title, String description, String imageUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
