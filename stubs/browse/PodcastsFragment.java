// Stand-in for the template's podcast browse fragment (library internal); no behaviour beyond what its callers need.
package browse;

public class PodcastsFragment extends androidx.fragment.app.Fragment {
}
