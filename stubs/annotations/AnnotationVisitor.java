// Stand-in for kotlin-reflect's internal binary class annotation visitor (library internal); no behaviour beyond what its callers need.
package annotations;

public interface AnnotationVisitor {
    AnnotationArgumentVisitor visitAnnotation(names.ClassName classId, sources.SourceElement source);
    void visitEnd();
}
