/*
 * Two-argument predicate that casts both arguments to xn.j and returns false whatever they are.
 */
package app.dispatch2

object AlwaysFalseLambda : kotlin.jvm.internal.Lambda<Any?>(2), hn.c_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        first as xn.j?
        second as xn.j?
        return false
    }
}
