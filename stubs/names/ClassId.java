// Stand-in for Kotlin reflect's class id (library internal); no behaviour beyond what its callers need.
package names;

public class ClassId {}
