// Stand-in for kotlin-reflect's internal name (library internal); no behaviour beyond what its callers need.
package names;

public class SimpleName { public String asString() { return ""; } }
