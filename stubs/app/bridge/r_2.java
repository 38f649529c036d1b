// Stand-in for media3's internal Format builder (library internal); no behaviour beyond what its callers need.
package app.bridge;

public class r_2 { public Object a, d, e, n, q, s, H; }
