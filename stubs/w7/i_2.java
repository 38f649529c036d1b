// Stand-in for an AdMob mediation interstitial adapter (shrunk names) (library internal); no behaviour beyond what its callers need.
package w7;

public class i_2 {
    public Callback g;

    public interface Callback {
        void onAdOpened();

        void onAdClosed();

        void reportAdImpression();

        void reportAdClicked();
    }
}
