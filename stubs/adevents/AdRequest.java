// Stand-in for an ad SDK's ad request (library internal); no behaviour beyond what its callers need.
package adevents;

public class AdRequest {
    public Object key;
}
