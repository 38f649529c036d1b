// Stand-in for DivKit's observer list iterator (library internal); no behaviour beyond what its callers need.
package observers;

public class ObserverIterator implements java.util.Iterator<Object> {
    public ObserverIterator(ObserverList list) {}
    /**
     * Always false, so iterating visits nothing, unlike the real iterator, which walks the
     * observers in the list.
     */
    public boolean hasNext() { return false; }
    public Object next() { throw new java.util.NoSuchElementException(); }
}
