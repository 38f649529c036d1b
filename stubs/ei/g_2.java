// Stand-in for a library's index key (library internal); no behaviour beyond what its callers need.
package ei;

public class g_2 {
    public int b(a_2 source) { return 0; }
    public boolean c() { return false; }
}
