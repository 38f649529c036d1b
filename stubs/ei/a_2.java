// Stand-in for a library's index source (library internal); no behaviour beyond what its callers need.
package ei;

public class a_2 {
    public boolean b(int index) { return false; }
    public int f(int index) { return 0; }
}
