package listeners;

/** List reply handler of the country search screen (e_2 kind 4). */
public interface CountryLoadListener extends app.callbacks.CountryListCallback {
}
