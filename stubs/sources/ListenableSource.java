// Stand-in for Guava's listenable future (library internal); no behaviour beyond what its callers need.
package sources;

public class ListenableSource {
    public void addListener(Object listener) {}
}
