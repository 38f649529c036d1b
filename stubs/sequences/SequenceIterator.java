// Stand-in for Kotlin's sequence iterator (library internal); no behaviour beyond what its callers need.
package sequences;

public class SequenceIterator implements java.util.Iterator<Object> {
    public SequenceIterator(ItemSequence sequence) {}
    /**
     * Always false here, so any sequence iterates as empty.
     */
    public boolean hasNext() { return false; }
    public Object next() { throw new java.util.NoSuchElementException(); }
}
