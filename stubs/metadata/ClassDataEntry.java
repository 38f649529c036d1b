// Stand-in for kotlin-reflect's internal class data (library internal); no behaviour beyond what its callers need.
package metadata;

public class ClassDataEntry {}
