// Stand-in for Kotlin reflect's name resolver (library internal); no behaviour beyond what its callers need.
package names;

public class NameResolver {}
