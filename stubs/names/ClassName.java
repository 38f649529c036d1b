// Stand-in for kotlin-reflect's internal class id (library internal); no behaviour beyond what its callers need.
package names;

public class ClassName {}
