// Stand-in for an ad library's internal pending ad (library internal); no behaviour beyond what its callers need.
package adload;

public class PendingAd { public Object ad, ads, cache, request; public PendingAd(Object owner) {} }
