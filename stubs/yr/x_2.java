// Stand-in for Retrofit's call (library internal); no behaviour beyond what its callers need.
package yr;

public class x_2<T> {}
