// Stand-in for Firebase analytics connector registry (library internal); no behaviour beyond what its callers need.
package fa;

public class d_2 {
    public java.util.Map<Object, Object> b = new java.util.HashMap<>();
}
