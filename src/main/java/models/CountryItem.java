/*
 * Immutable id, name and image of one country as parsed from the list reply.
 */
package models;

/** A country row of cou_list. */
public class CountryItem {
    public final String id;
    public final String name;
    public final String image;

    public CountryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
