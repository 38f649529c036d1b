// Stand-in for Kotlin reflect's value parameter descriptor (library internal); no behaviour beyond what its callers need.
package descriptorimpl;

public class ValueParameterImpl {
    public int index;
    public types.KotlinType type;
}
