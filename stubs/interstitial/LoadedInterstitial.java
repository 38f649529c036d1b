// Stand-in for an ad library's internal loaded interstitial (library internal); no behaviour beyond what its callers need.
package interstitial;

public class LoadedInterstitial {}
