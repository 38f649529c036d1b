/*
 * Two-argument callback with two modes picked by kind. Kind 0 is a pair matcher: it returns true
 * only when the first argument equals firstArg and the second equals secondArg. Any other kind
 * acts as a touch handler.
 */
package app.dispatch2

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation

class TouchOrPairLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : kotlin.jvm.internal.Lambda<Any?>(2), hn.c_2 {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val member = first as xn.j?
                val member2 = second as xn.j?
                member == firstArg as xn.b_2? && member2 == secondArg as xn.b_2?
            }

            else -> {
                val view = first as View
                val motionEvent = second as MotionEvent
                // Only enabled, clickable views with click listeners animate: firstArg starts on
                // press, and secondArg starts on release or cancel. Each animation runs only if
                // non-null. Either way the call returns tm.x_2.a, so other event actions are
                // ignored.
                if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            val anim = firstArg as Animation?
                            if (anim != null) {
                                view.startAnimation(anim)
                            }
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            val anim = secondArg as Animation?
                            if (anim != null) {
                                view.startAnimation(anim)
                            }
                        }
                    }
                }
                tm.x_2.a
            }
        }
    }
}
