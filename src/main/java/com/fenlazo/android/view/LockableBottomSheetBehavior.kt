/*
 * Wraps the material bottom-sheet behavior with a lock flag. While locked, every touch and
 * nested-scroll callback overridden here is kept from the parent behavior, so the sheet cannot be
 * dragged, scrolled or flung. Callbacks that return a Boolean report false when locked, meaning
 * the event is neither intercepted nor handled, and the void ones do nothing. The flag is changed
 * only through setLocked, can be flipped at any time, and takes effect from the next callback.
 */
package com.fenlazo.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class LockableBottomSheetBehavior<V: View>: BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so a new behavior acts like the parent until setLocked(true) is called.
     */
    private var locked: Boolean = false

    constructor(): super()

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (!locked) {
            super.onInterceptTouchEvent(parent, child, event)
        } else {
            false
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (!locked) {
            super.onTouchEvent(parent, child, event)
        } else {
            false
        }
    }
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // point the parent behavior's private scrolling-child reference at the current target
        try {
            // The reflection runs before the lock check, so the reference is updated even while
            // locked. The field is looked up by name on the direct superclass. If the lookup or
            // the access fails, the stack trace is printed and the nested scroll start goes on as
            // usual.
            val superClass = this.javaClass.superclass
            val field = superClass.getDeclaredField("nestedScrollingChildRef")
            field.isAccessible = true
            field.set(this, WeakReference<View>(target))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return if (!locked) {
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
        } else {
            false
        }
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View) {
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target)
        }
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return if (!locked) {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        } else {
            false
        }
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }
}
