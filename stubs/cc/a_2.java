// Stand-in for Gson's JSON reader (library internal); no behaviour beyond what its callers need.
package cc;

public class a_2 extends com.google.gson.stream.JsonReader {
    public int q;
    public a_2(java.io.Reader in) { super(in); }
    public int x0() { return 10; }
}
