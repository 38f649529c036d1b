/*
 * Immutable id, name and image of one podcast. An instance with empty values is posted on the
 * EventBus as a rebuild signal, separate from real podcast data.
 */
package models;

/**
 * A podcast row of podcasts_list. An instance with empty values is also posted on the EventBus
 * to tell the player screens that the queue was rebuilt.
 */
public class DataEvent {
    public final String id;
    public final String name;
    public final String image;

    public DataEvent(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
