/*
 * Abstract toolbar contract whose instances can also carry a tagged string: the no-argument
 * constructor gives kind 0, the String constructor kind 1 with value and checked set. toString
 * returns the string value for kind 1 and the default object text otherwise, and compareVisibility
 * orders delegates by the ranks held in VisibilityOrder.ranks.
 */
package toolbar

import android.view.MenuInflater
import android.view.View
import menu.MenuModel
import visibility.VisibilityOrder

abstract class ToolbarDelegate {

    /**
     * Either 0 or 1, fixed at construction; selects toString's branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    var value: Any? = null
    @JvmField
    var checked = false


    constructor() {
        kind = 0
    }

    constructor(value: String?, checked: Boolean) {
        kind = 1
        this.value = value
        this.checked = checked
    }


    /**
     * Throws when value is null or not a String, since the cast target is non-null String.
     */
    open fun getValue(): String {
        return value as String
    }


    open fun unwrap(): ToolbarDelegate {
        return this
    }
    /**
     * Difference between the ranks of both visibilities: 0 for the same instance,
     * null when a rank is missing or both ranks are equal.
     */
    open fun compareVisibility(visibility: ToolbarDelegate): Int? {
        if (this === visibility) return 0
        val ranks = VisibilityOrder.ranks
        // Example: ranks 3 and 1 give 2, ranks 1 and 3 give -2.
        val thisVisible = ranks.get(this) as Int?
        val thatVisible = ranks.get(visibility) as Int?
        if (thisVisible == null || thatVisible == null) return null
        return if (thisVisible == thatVisible) null else thisVisible - thatVisible
    }


    abstract fun getMenu(): MenuModel
    abstract fun getMenuInflater(): MenuInflater
    abstract fun reset()
    abstract fun collapse()
    abstract fun isShowing(): Boolean
    abstract fun getView(): View?
    abstract fun setCustomView(view: View)
    abstract fun setTitle(title: CharSequence)
    abstract fun setSubtitle(subtitle: CharSequence)
    abstract fun setTitleRes(resId: Int)
    abstract fun setHomeEnabled(enable: Boolean)
    abstract fun getTitle(): CharSequence?
    abstract fun getSubtitle(): CharSequence?
    abstract fun setIconResource(resId: Int)

    override fun toString(): String {
        return if (kind == 1) {
            getValue()
        } else {
            super.toString()
        }
    }


}
