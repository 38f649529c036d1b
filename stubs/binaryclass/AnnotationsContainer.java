// Stand-in for Kotlin reflect's binary class annotations storage (library internal); no behaviour beyond what its callers need.
package binaryclass;

public class AnnotationsContainer {
    public AnnotationsContainer(Object memberAnnotations, Object propertyConstants, Object annotationParametersDefaultValues) {}
}
