// Stand-in for appcompat's MenuBuilder (library internal); no behaviour beyond what its callers need.
package app.menu;

public class PopupMenuBuilder {
    public final java.util.List<Item> items = new java.util.ArrayList<>();

    /**
     * Ignores its arguments, which appcompat's MenuBuilder stores on the new item.
     */
    public Item add(int group, int id, int order, CharSequence title) {
        Item item = new Item();
        items.add(item);
        return item;
    }

    public static class Item {
        public Object clickListener;
    }
}
