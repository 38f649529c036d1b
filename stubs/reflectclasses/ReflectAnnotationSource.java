// Stand-in for Kotlin reflect's reflect annotation source (library internal); no behaviour beyond what its callers need.
package reflectclasses;

public class ReflectAnnotationSource {
    public ReflectAnnotationSource(java.lang.annotation.Annotation annotation) {}
}
