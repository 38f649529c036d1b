// Stand-in for ConstraintLayout's internal measure spec (library internal); no behaviour beyond what its callers need.
package a0;

public class b_2 { public int a, b, c, d, e, f, g, j; public boolean h, i; }
