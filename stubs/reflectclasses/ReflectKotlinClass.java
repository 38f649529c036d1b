// Stand-in for Kotlin reflect's reflect Kotlin class (library internal); no behaviour beyond what its callers need.
package reflectclasses;

public class ReflectKotlinClass {
    public Class<?> klass = Object.class;
}
