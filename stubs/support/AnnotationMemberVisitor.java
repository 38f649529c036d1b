// Stand-in for Kotlin reflect's member annotation visitor (library internal); no behaviour beyond what its callers need.
package support;

public class AnnotationMemberVisitor {
    public Object loader, memberAnnotations;
    public annotationvisitors.MethodAnnotationVisitor visitMethod(names.Name name, String desc) { return new annotationvisitors.MethodAnnotationVisitor(); }
}
