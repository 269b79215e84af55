/*
 * Positions its child by shifting it vertically after the CoordinatorLayout has laid it out,
 * according to the current state. A weak reference to the last laid-out child lets a later state
 * change move it at once; before the first layout a new state is only stored.
 */
package com.zalrara.modemapp.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

// Keeps its view at the top of a CoordinatorLayout: fully shown (expanded), or pulled up out of sight
// (collapsed to peekHeight, or hidden when hideable)
class TopSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    /**
     * Needed for the behavior to be created from a layout attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var viewRef: WeakReference<V>? = null

    var isHideable = false

    var peekHeight = 0

    var state = STATE_COLLAPSED
        set(value) {
            // HIDDEN is accepted only while isHideable is true; any other value throws
            // IllegalArgumentException.
            require(value == STATE_EXPANDED || value == STATE_COLLAPSED || (value == STATE_HIDDEN && isHideable)) {
                "Illegal state argument: $value"
            }
            field = value
            viewRef?.get()?.let { moveTo(it) }
        }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        viewRef = WeakReference(child)
        moveTo(child)
        // Returning true tells CoordinatorLayout that this behavior has laid out the child.
        return true
    }

    private fun moveTo(child: V) {
        // For a 400 px child: expanded puts its top at 0, hidden at -400, and collapsed with
        // peekHeight 100 at -300; a peek taller than the child gives 0.
        val top = when (state) {
            STATE_EXPANDED -> 0
            STATE_HIDDEN -> -child.height
            else -> minOf(0, peekHeight - child.height)
        }
        ViewCompat.offsetTopAndBottom(child, top - child.top)
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        @JvmStatic
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
        }
    }
}
