// Stand-in for an AdMob mediation rewarded adapter (shrunk names) (library internal); no behaviour beyond what its callers need.
package rh;

public class e_2 {
    public Callback c;

    public interface Callback {
        void onUserEarnedReward();
    }
}
