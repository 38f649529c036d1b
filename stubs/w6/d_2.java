// Stand-in for Glide's resource class registry entry (library internal); no behaviour beyond what its callers need.
package w6;

public class d_2 {
    public Class<?> a = Object.class, b = Object.class;
}
