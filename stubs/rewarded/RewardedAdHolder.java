// Stand-in for an ad library's internal rewarded ad holder (library internal); no behaviour beyond what its callers need.
package rewarded;

public class RewardedAdHolder {
    public Callback callback;
    public interface Callback { void onUserEarnedReward(); }
}
