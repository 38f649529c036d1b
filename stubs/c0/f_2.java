// Stand-in for ConstraintLayout's internal measurer (library internal); no behaviour beyond what its callers need.
package c0;

public interface f_2 { void b(z.d_2 widget, a0.b_2 measure); }
