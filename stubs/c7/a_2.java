// Stand-in for Glide's internal pool factory (library internal); no behaviour beyond what its callers need.
package c7;

public interface a_2 { Object c(); }
