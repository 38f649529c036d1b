package listeners;

/** List reply handler of the countries grid (handlers.ActionHandler 13). */
public interface CountriesResponseListener extends app.callbacks.CountryListCallback {
}
