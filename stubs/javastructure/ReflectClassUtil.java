// Stand-in for Kotlin reflect's reflection class helpers (library internal); no behaviour beyond what its callers need.
package javastructure;

public final class ReflectClassUtil {
    /**
     * Always returns the same fixed string, whatever class is given, where kotlin-reflect builds
     * that class's JVM type descriptor.
     */
    public static String descriptor(Class<?> klass) { return ""; }
    /**
     * Returns a new blank id for any class, where kotlin-reflect derives the id from the class's
     * package and name.
     */
    public static names.ClassId classId(Class<?> klass) { return new names.ClassId(); }
}
