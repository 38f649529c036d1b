// Stand-in for an ad SDK's ad load task (library internal); no behaviour beyond what its callers need.
package tasks;

public class AdLoadTask {
    public Object cache, request, ad, key;
}
