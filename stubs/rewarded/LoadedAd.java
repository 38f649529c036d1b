// Stand-in for an ad library's internal loaded rewarded ad (library internal); no behaviour beyond what its callers need.
package rewarded;

public class LoadedAd {}
