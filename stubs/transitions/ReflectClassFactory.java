// Stand-in for Kotlin reflect's binary class factory (library internal); no behaviour beyond what its callers need.
package transitions;

public final class ReflectClassFactory {
    /**
     * Always null here; Kotlin reflect returns a class object for classes that carry Kotlin
     * metadata.
     */
    public static Object create(Class<?> klass) { return null; }
}
