// Stand-in for the template's country browse fragment (library internal); no behaviour beyond what its callers need.
package browse;

public class CountriesFragment extends androidx.fragment.app.Fragment {
}
