// Stand-in for media3's internal sample queue helper (library internal); no behaviour beyond what its callers need.
package i2;

public class c_2 { public c_2(int size, int kind) {} }
