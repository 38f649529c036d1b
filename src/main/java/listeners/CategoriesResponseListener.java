package listeners;

/** List reply handler of the categories grid (handlers.ActionHandler 12). */
public interface CategoriesResponseListener extends app.callbacks.CategoryListCallback {
}
