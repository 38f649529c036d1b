// Stand-in for a library's internal listener registry (library internal); no behaviour beyond what its callers need.
package ab;

public class g_2 { public Object b; }
