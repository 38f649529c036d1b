// Stand-in for Kotlin reflect's built-in type reference (library internal); no behaviour beyond what its callers need.
package builtinrefs;

public class BuiltInTypeRef {
    public Object fqName() { return null; }
}
