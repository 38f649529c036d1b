// Stand-in for Kotlin's class reference (library internal); no behaviour beyond what its callers need.
package reflection;

public class ClassRef {
    public String simpleName() { return null; }
}
