// Stand-in for kotlin-reflect's internal annotation argument visitor (library internal); no behaviour beyond what its callers need.
package annotations;
import names.ClassName;
import names.SimpleName;
public interface AnnotationArgumentVisitor {
    void visit(SimpleName name, Object value);
    void visitClassLiteral(SimpleName name, constants.ClassLiteralValue value);
    void visitEnum(SimpleName name, ClassName enumClassId, SimpleName entryName);
    AnnotationArgumentVisitor visitNestedAnnotation(ClassName classId, SimpleName name);
    ArrayArgumentVisitor visitArray(SimpleName name);
    void visitEnd();
}
