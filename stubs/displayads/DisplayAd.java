// Stand-in for an ad SDK's display ad (library internal); no behaviour beyond what its callers need.
package displayads;

public class DisplayAd {}
