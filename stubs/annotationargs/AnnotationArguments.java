// Stand-in for Kotlin reflect's reflective annotation argument reader (library internal); no behaviour beyond what its callers need.
package annotationargs;

public final class AnnotationArguments {
    /**
     * Empty here; kotlin-reflect visits each argument, then visitEnd.
     */
    public static void process(Object visitor, java.lang.annotation.Annotation annotation, Class<?> annotationClass) {}
}
