// Stand-in for Kotlin reflect's Java class member index (library internal); no behaviour beyond what its callers need.
package javascope;

public class MemberIndex {
    public kotlin.jvm.functions.Function1<Object, Object> memberFilter;
}
