// Stand-in for Glide's internal collection utilities (library internal); no behaviour beyond what its callers need.
package b7;

public final class n_2 { public static java.util.ArrayList<Object> d(java.util.Collection<?> c) { return new java.util.ArrayList<>(c); } }
