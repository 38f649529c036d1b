// Stand-in for kotlin-reflect's internal class literal value (library internal); no behaviour beyond what its callers need.
package constants;

public class ClassLiteralValue {}
