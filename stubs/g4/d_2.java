// Stand-in for media3's internal cue comparator (library internal); no behaviour beyond what its callers need.
package g4;

public class d_2 implements java.util.Comparator<Object> { public d_2(int kind) {} public int compare(Object a, Object b) { return 0; } }
