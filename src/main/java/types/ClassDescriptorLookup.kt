/*
 * One-argument function object mapping a ClassRef to a TypeHandler: PlatformTypes.lookup is asked
 * first and BuiltinTypes.byClass is the fallback. Variant 1 wraps any hit with
 * TypeHandlers.nullable; PLAIN and NULLABLE are the two shared instances.
 */
package types

import builtins.BuiltinTypes
import builtins.PlatformTypes
import functions.UnaryOperation
import kotlin.jvm.internal.Lambda
import reflection.ClassRef
import wrappers.TypeHandlers

class ClassDescriptorLookup(arity: Int, @JvmField val variant: Int): Lambda<Any?>(arity), UnaryOperation {
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                // A non-ClassRef argument throws ClassCastException.
                val clazz = o as ClassRef
                val handler = PlatformTypes.lookup(clazz)
                return handler ?: BuiltinTypes.byClass.get(clazz) as TypeHandler?
            }
            else -> {
                val clazz = o as ClassRef
                var handler = PlatformTypes.lookup(clazz)
                if (handler == null) {
                    handler = BuiltinTypes.byClass.get(clazz) as TypeHandler?
                }
                // A miss in both sources returns null without wrapping.
                return if (handler != null) TypeHandlers.nullable(handler) else null
            }
        }
    }

    companion object {
        @JvmField
        val PLAIN = ClassDescriptorLookup(1, 0)
        @JvmField
        val NULLABLE = ClassDescriptorLookup(1, 1)
    }
}
