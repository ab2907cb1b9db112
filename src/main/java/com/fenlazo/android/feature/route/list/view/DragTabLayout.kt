/*
 * Lets the user reorder tabs by long-pressing a tab and dragging it along the strip. A long press
 * records the tab and its index, hides it and starts a platform drag. Drag events on this layout
 * then move that tab view inside the strip as the pointer travels, scroll near the screen edges,
 * and on drop report the original and final index to the sort listener. The strip is taken from
 * the layout's first child as views are added. Long-click listeners are rebound whenever the strip
 * gains a tab or a drag starts, so the index each listener captures matches the current order.
 */
package com.fenlazo.android.feature.route.list.view

import android.content.ClipData
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

class DragTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    /**
     * Tab view being dragged; set by the long-click listener and cleared when the drag ends.
     */
    private var draggedView: View? = null
    /**
     * Index the dragged tab had when the long press began; passed as the first argument to the
     * sort listener.
     */
    private var dragFromIndex = -1
    /**
     * Read only when listeners are bound, so a change takes effect at the next
     * updateLongClickListeners call.
     */
    private var dragEnabled: Boolean = false
    /**
     * Set from the layout's first child in onViewAdded; while it is null the strip-based methods
     * do nothing.
     */
    private var tabStrip: LinearLayout? = null
    private var sortListener: ((Int, Int) -> Unit)? = null
    private var screenWidth: Int
    /**
     * Width of each edge zone that triggers auto-scroll; for a 1080-pixel-wide display it is 162,
     * so x >= 918 or x <= 162 scrolls.
     */
    private var edgeThreshold: Int

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        edgeThreshold = (screenWidth * 0.15).toInt()
    }

    /**
     * Runs on every location event, so a pointer held in an edge zone keeps scrolling in 10-pixel
     * steps.
     */
    private fun autoScrollAtEdges(x: Float, y: Float) {
        if (x >= screenWidth - edgeThreshold) {
            smoothScrollBy(10, 0)
        }
        if (x <= edgeThreshold) {
            smoothScrollBy(-10, 0)
        }
    }

    /**
     * Scans tabs in order; the first one whose horizontal span contains x gives its own index when
     * x is on its left half and the next index when x is on its right half. The last tab gives its
     * own index from either half. Example: tab 2 spanning 100..300 with x = 250 gives 3. Returns
     * -1 when no tab contains x or the strip is unset.
     */
    private fun findDropIndex(x: Float, y: Float): Int {
        tabStrip?.let { tabStrip ->
            for (i in 0 until tabStrip.childCount) {
                val tab = tabStrip.getChildAt(i)
                when (getDropSide(x, y, tab)) {
                    DropSide.OUTSIDE -> { /* do nothing */ }
                    DropSide.TO_LEFT_SIDE -> return i
                    DropSide.TO_RIGHT_SIDE -> return if (i < tabStrip.childCount - 1) i + 1 else i
                }
            }
        }
        return -1
    }

    /**
     * Acts only while the pointer is off the dragged tab. It empties the strip and refills it with
     * the dragged view inserted at the drop index. Re-adding fires the hierarchy listener, which
     * rebinds the long-click listeners.
     */
    private fun reorderTabs(x: Float, y: Float) {
        if (draggedView == null || getDropSide(x, y, draggedView!!) != DropSide.OUTSIDE) return
        val fromIndex = tabStrip?.indexOfChild(draggedView) ?: -1
        val toIndex = findDropIndex(x, y)
        if (fromIndex == -1 || toIndex == -1) return
        tabStrip?.let { tabStrip ->
            val tabViews = ArrayList<View>()
            for (i in 0 until tabStrip.childCount) {
                tabViews.add(tabStrip.getChildAt(i))
            }
            tabStrip.removeAllViews()
            draggedView?.let {
                tabViews.remove(it)
                tabViews.add(toIndex, it)
            }
            for (view in tabViews) {
                tabStrip.addView(view)
            }
        }
    }

    /**
     * When the drop lands on the dragged tab, its current strip position is used, since
     * reorderTabs has already moved it there. Otherwise the index is recomputed from the drop
     * point. No call is made if either index is -1.
     */
    private fun notifySortListener(x: Float, y: Float) {
        if (draggedView == null) return
        val toIndex = if (getDropSide(x, y, draggedView!!) != DropSide.OUTSIDE) {
            tabStrip?.indexOfChild(draggedView) ?: -1
        } else {
            findDropIndex(x, y)
        }
        if (dragFromIndex != -1 && toIndex != -1) {
            sortListener?.invoke(dragFromIndex, toIndex)
        }
    }

    /**
     * Compares x with the child's on-screen left and right edges; a point exactly on the center
     * counts as the left side.
     */
    private fun getDropSide(x: Float, y: Float, child: View): DropSide {
        val position = IntArray(2)
        child.getLocationOnScreen(position)
        val left = position[0]
        val right = left + child.width
        val center = left + (right - left) / 2

        return when {
            x < left || x > right -> DropSide.OUTSIDE
            x <= center -> DropSide.TO_LEFT_SIDE
            else -> DropSide.TO_RIGHT_SIDE
        }
    }

    private enum class DropSide(val direction: Int) {
        TO_LEFT_SIDE(-1), OUTSIDE(0), TO_RIGHT_SIDE(1)
    }

    fun setDragEnabled(dragEnabled: Boolean) {
        this.dragEnabled = dragEnabled
    }

    /**
     * When dragging is disabled, each tab's listener is set to null, removing any earlier one;
     * each listener keeps the index the tab had when it was bound.
     */
    fun updateLongClickListeners() {
        tabStrip?.let { tabStrip ->
            for (i in 0 until tabStrip.childCount) {
                val child = tabStrip.getChildAt(i)
                child.setOnLongClickListener(
                    if (dragEnabled) {
                        View.OnLongClickListener {
                            draggedView = child
                            dragFromIndex = i
                            val data = ClipData.newPlainText("", "")
                            val shadowBuilder = DragShadowBuilder(child)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The tab itself is passed as local state; it is hidden after the
                                // drag starts, so only the shadow shows during the move.
                                child.startDragAndDrop(data, shadowBuilder, child, DRAG_FLAG_OPAQUE)
                            } else {
                                @Suppress("DEPRECATION")
                                child.startDrag(data, shadowBuilder, child, 0)
                            }
                            child.visibility = INVISIBLE
                            true
                        }
                    } else null
                )
            }
        }
    }

    /**
     * Always returns true, so the layout keeps receiving the drag's later events, including
     * location and drop.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        event?.let {
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> updateLongClickListeners()
                DragEvent.ACTION_DRAG_ENDED -> {
                    // Restores the hidden tab whether or not the drop succeeded.
                    draggedView?.visibility = VISIBLE
                    draggedView = null
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                    reorderTabs(event.x, event.y)
                    autoScrollAtEdges(event.x, event.y)
                }
                DragEvent.ACTION_DROP -> notifySortListener(event.x, event.y)
            }
        }
        return true
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // The cast throws if the first child is not a LinearLayout.
        tabStrip = getChildAt(0) as LinearLayout
        tabStrip?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                updateLongClickListeners()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) = Unit
        })
    }

    fun setSortListenerObserver(listener: (Int, Int) -> Unit) {
        this.sortListener = listener
    }
}
