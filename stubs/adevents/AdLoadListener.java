// Stand-in for an ad SDK's load listener (library internal); no behaviour beyond what its callers need.
package adevents;

public interface AdLoadListener {
    void onAdLoaded();
}
