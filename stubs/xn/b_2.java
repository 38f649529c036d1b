// Stand-in for kotlin-reflect's internal descriptor (library internal); no behaviour beyond what its callers need.
package xn;

public interface b_2 {}
