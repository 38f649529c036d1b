// Stand-in for a library's internal supplier (library internal); no behaviour beyond what its callers need.
package t9;

public interface q_2 { Object get(); }
