// Stand-in for Kotlin reflect's proto container (library internal); no behaviour beyond what its callers need.
package containers;

public class MemberContainer {
    public Object nameResolver;
}
