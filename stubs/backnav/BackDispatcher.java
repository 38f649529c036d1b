// Stand-in for androidx.activity's OnBackPressedDispatcher (library internal); no behaviour beyond what its callers need.
package backnav;

public class BackDispatcher {
}
