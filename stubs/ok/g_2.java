// Stand-in for a library's internal text view helper (library internal); no behaviour beyond what its callers need.
package ok;

public class g_2 {}
