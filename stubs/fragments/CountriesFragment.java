// Stand-in for the app template's browse fragment (library internal); no behaviour beyond what its callers need.
package fragments;

public class CountriesFragment extends androidx.fragment.app.Fragment {}
