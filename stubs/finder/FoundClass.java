// Stand-in for Kotlin reflect's class finder result (library internal); no behaviour beyond what its callers need.
package finder;

public class FoundClass {
    public FoundClass(Object binaryClass) {}
}
