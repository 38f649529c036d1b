// Stand-in for Material's internal animator state listener (library internal); no behaviour beyond what its callers need.
package ab;

public class o_2 extends android.animation.AnimatorListenerAdapter { public o_2(Object owner, int kind) {} }
