/*
 * Immutable value holder for a category's id, name and image; nothing here validates or checks the
 * strings.
 */
package items;

/** A category row of cat_list; also posted on the EventBus with empty values as a reset signal. */
public class CategoryItem {
    public final String id;
    public final String name;
    public final String image;

    public CategoryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
