package listeners;

/** List reply handler of the category search screen (e_2 kind 3). */
public interface CategoryLoadListener extends app.callbacks.CategoryListCallback {
}
