// Stand-in for a library's internal declaration builder (library internal); no behaviour beyond what its callers need.
package hh;

public class b_2 { public java.util.Map<Object, Object> a = new java.util.HashMap<>(); }
