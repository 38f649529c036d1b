// Stand-in for media3's factory interface (shrunk names) (library internal); no behaviour beyond what its callers need.
package l6;

public interface q_2 {
    p_2 D(v_2 factories);
}
