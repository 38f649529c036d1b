// Stand-in for protobuf-lite's internal lazy field entry iterator (library internal); no behaviour beyond what its callers need.
package yo;

public class s_2 implements java.util.Iterator<Object> {
    public java.util.Iterator<Object> c;
    public boolean hasNext() { return c != null && c.hasNext(); }
    public Object next() { return c.next(); }
}
