// Stand-in for protobuf-lite's internal coded output stream (library internal); no behaviour beyond what its callers need.
package a3;

public class f_2 {
    /**
     * These methods have empty bodies, so nothing is encoded, unlike protobuf-lite's coded output
     * stream, which writes the bytes.
     */
    public void X(int field, Object value) {}
    public void e0(int value) {}
    public void g0(int field, int wireType) {}
}
