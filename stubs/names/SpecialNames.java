// Stand-in for Kotlin reflect's special names (library internal); no behaviour beyond what its callers need.
package names;

public final class SpecialNames {
    public static final Name constructorName = Name.of("<init>");
}
