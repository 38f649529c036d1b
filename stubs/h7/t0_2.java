// Stand-in for AndroidSVG's internal style defaults (library internal); no behaviour beyond what its callers need.
package h7;

public final class t0_2 { public static Object b() { return null; } }
