// Stand-in for Kotlin's read-write property delegate (library internal); no behaviour beyond what its callers need.
package delegates;

public interface ReadWriteDelegate {
    /**
     * Kotlin's ReadWriteProperty has no such null-returning defaults.
     */
    default Object getValue(Object thisRef, reflection.PropertyRef property) { return null; }
    default void setValue(Object thisRef, reflection.PropertyRef property, Object value) {}
    default Object getValue(Object thisRef, reflection.DelegatedProperty property) { return null; }
    default void setValue(Object thisRef, reflection.DelegatedProperty property, Object value) {}
}
