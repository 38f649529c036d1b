// Stand-in for Firebase analytics event handler (library internal); no behaviour beyond what its callers need.
package ga;

public class a_2 {
    public void a(java.util.Set<?> events) {}
}
