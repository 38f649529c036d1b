// Stand-in for media3's internal audio capabilities listener (library internal); no behaviour beyond what its callers need.
package h2;

public interface z_2 {}
