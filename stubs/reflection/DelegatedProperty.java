// Stand-in for Kotlin's property reference (library internal); no behaviour beyond what its callers need.
package reflection;

public class DelegatedProperty {}
