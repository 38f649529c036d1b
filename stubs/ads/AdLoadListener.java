// Stand-in for an ad library's internal load listener (library internal); no behaviour beyond what its callers need.
package ads;

public interface AdLoadListener { void onAdLoaded(); }
