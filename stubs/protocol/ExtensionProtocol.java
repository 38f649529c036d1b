// Stand-in for Kotlin reflect's serializer extension protocol (library internal); no behaviour beyond what its callers need.
package protocol;

public class ExtensionProtocol {
    public Object classAnnotation, typeParameterAnnotation, typeAnnotation, functionExtensionReceiverAnnotation,
        propertyExtensionReceiverAnnotation, compileTimeValue, propertyDelegatedFieldAnnotation,
        propertyBackingFieldAnnotation, enumEntryAnnotation, parameterAnnotation, constructorAnnotation,
        functionAnnotation, propertyAnnotation, propertyGetterAnnotation, propertySetterAnnotation;
}
