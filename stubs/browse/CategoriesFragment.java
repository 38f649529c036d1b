// Stand-in for the template's category browse fragment (library internal); no behaviour beyond what its callers need.
package browse;

public class CategoriesFragment extends androidx.fragment.app.Fragment {
}
