// Stand-in for Glide's internal pool resetter (library internal); no behaviour beyond what its callers need.
package c7;

public interface c_2 { void e(Object instance); }
