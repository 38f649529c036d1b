// Stand-in for an ad SDK's video ad (library internal); no behaviour beyond what its callers need.
package videoads;

public class VideoAd {}
