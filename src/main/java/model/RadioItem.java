/*
 * Mutable holder of one station or episode. Its fields stay public and non-final so the rating
 * dialog and other screens can update the same instance in place.
 */
package model;

/**
 * One playable station or podcast episode, as parsed from an API list row. The queue in
 * AdConfig.playList holds these; the EventBus carries the current one to the player screens.
 */
public class RadioItem {
    public String id;
    public String catId;
    public String title;
    public String streamUrl;
    public String imageUrl;
    /** averageRating is an integer string (the player parses it); totalRate counts the votes. */
    public String averageRating;
    public String totalRate;
    public String views;
    public String catName;
    /**
     * These are boxed Booleans, so they can be null. A null compares as neither true nor false
     * under Boolean.TRUE.equals.
     */
    public Boolean isPremium;
    public Boolean isFavourite;
    /** The user's own rating and comment, filled by the rating dialog. */
    public String userRating = "";
    public String userMessage = "";

    public RadioItem(String id, String catId, String title, String streamUrl, String imageUrl,
                     String averageRating, String totalRate, String views, String catName,
                     Boolean isPremium, Boolean isFavourite) {
        this.id = id;
        this.catId = catId;
        this.title = title;
        this.streamUrl = streamUrl;
        this.imageUrl = imageUrl;
        this.averageRating = averageRating;
        this.totalRate = totalRate;
        this.views = views;
        this.catName = catName;
        this.isPremium = isPremium;
        this.isFavourite = isFavourite;
    }
}
