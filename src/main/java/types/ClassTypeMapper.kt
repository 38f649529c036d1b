/*
 * Two-argument function object finding a TypeHandler for a ClassRef and its type-argument list. It
 * resolves handlers for every argument through DefaultRegistry, then passes the class, those
 * handlers and a TypeArgumentLambda over the arguments to TypeHandlerResolver.findForClass.
 * Variant 1 wraps a found handler with TypeHandlers.nullable; PLAIN and NULLABLE are the shared
 * instances.
 */
package types

import functions.Operation
import kotlin.jvm.internal.Lambda
import lambdas.TypeArgumentLambda
import reflection.ClassRef
import registry.DefaultRegistry
import resolution.TypeHandlerResolver
import wrappers.TypeHandlers

class ClassTypeMapper(arity: Int, @JvmField val variant: Int): Lambda<Any?>(arity), Operation {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val clazz = o as ClassRef
                val types = o1 as List<*>
                // A null result from resolveAll throws NullPointerException rather than returning
                // null.
                val handlers = TypeHandlerResolver.resolveAll(DefaultRegistry.instance, types, true)!!
                return TypeHandlerResolver.findForClass(clazz, handlers, TypeArgumentLambda(types, 2))
            }
            else -> {
                val clazz = o as ClassRef
                val types = o1 as List<*>
                val handlers = TypeHandlerResolver.resolveAll(DefaultRegistry.instance, types, true)!!
                val handler = TypeHandlerResolver.findForClass(clazz, handlers, TypeArgumentLambda(types, 3))
                return if (handler != null) TypeHandlers.nullable(handler) else null
            }
        }
    }

    companion object {
        @JvmField
        val PLAIN = ClassTypeMapper(2, 0)
        @JvmField
        val NULLABLE = ClassTypeMapper(2, 1)
    }
}
