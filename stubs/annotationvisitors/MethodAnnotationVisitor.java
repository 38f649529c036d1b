// Stand-in for Kotlin reflect's method annotation visitor (library internal); no behaviour beyond what its callers need.
package annotationvisitors;

public class MethodAnnotationVisitor {
    public Object owner;
    public Object annotations = new java.util.ArrayList<Object>();
    public androidx.appcompat.widget.c4_2 visitParameterAnnotation(int index, names.ClassId classId, reflectclasses.ReflectAnnotationSource source) { return null; }
    public void visitEnd() {}
}
