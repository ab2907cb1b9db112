/*
 * Tab layout whose tabs can be reordered by long-press dragging, with the new order written back
 * into a list of Transport objects. setDataObservable supplies the list, sorted by order. A long
 * click on a tab records the dragged view and its index. Drag location events move that view live
 * among the tab container's children and scroll near the edges. A drop moves the matching
 * transport, reassigns the order values and passes the list to sortSubject, which
 * sortUpdatesObservable exposes. The tab at index i is assumed to stand for transports[i].
 */
package com.fenlazo.android.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.fenlazo.EmptyConstants
import com.fenlazo.domain.model.entity.transport.Route
import com.fenlazo.domain.model.entity.transport.Transport
import com.fenlazo.domain.usecase.main.result.Resource
import com.google.android.material.tabs.TabLayout
import i2.a.c0.b
import i2.a.l0.a
import i2.a.o

class DragAndDropTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    private var tabContainer: LinearLayout? = null
    /**
     * Set by DragStartListener on long click and cleared on ACTION_DRAG_ENDED; while it is null,
     * location events and drops do nothing.
     */
    internal var dragView: View? = null
    /**
     * Index of the dragged tab when the drag began, not its current position, which changes as the
     * view is moved live.
     */
    internal var dragStartIndex = 0
    private var dataObservable: o<Resource<Map<Transport, List<Route>>>>? = null
    private var width: Int = 0
    private var edgeThreshold: Int = 0
    private val disposables = b()
    private val sortSubject = a.i1<List<Transport>>()
    private val transports = ArrayList<Transport>()

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        width = size.x

        // Example: a 1080-pixel-wide display gives an edge threshold of 162 pixels.
        edgeThreshold = (width * 0.15).toInt()

        dragStartIndex = EmptyConstants.noPosition()
    }


    /**
     * Scrolls 5 pixels per location event: right when x is at or past width minus the threshold,
     * left when x is at or below the threshold. With width 1080, that is x ≥ 918 and x ≤ 162.
     */
    private fun autoScroll(x: Float, y: Float) {
        if (x >= width - edgeThreshold) {
            this.smoothScrollBy(5, 0)
        }
        if (x <= edgeThreshold) {
            this.smoothScrollBy(-5, 0)
        }
    }

    /**
     * Takes the first tab whose horizontal span contains x and turns it into a target index; if no
     * tab matches, it returns the no-position value.
     */
    private fun findDropIndex(x: Float, y: Float): Int {
        tabContainer?.let { container ->
            for (i in 0 until container.childCount) {
                val tabView = container.getChildAt(i)
                val dropSide = getDropSide(x, y, tabView)

                if (dropSide == DropSide.OUTSIDE) continue

                // Removing the dragged tab shifts the later tabs left, so a tab at or after the
                // dragged one keeps its own index.
                if (container.indexOfChild(dragView) in 0..i) return i
                // Example with the dragged tab at index 4: the left half of tab 1 gives 1 and the
                // right half gives 2. The last tab always gives its own index, which keeps the
                // later insert in range. If dragView is not in the container, indexOfChild is -1
                // and this left/right rule applies.
                return if (dropSide == DropSide.TO_LEFT_SIDE || i == container.childCount - 1) {
                    i
                } else {
                    i + 1
                }
            }
        }
        return EmptyConstants.noPosition()
    }

    /**
     * Does nothing while the pointer is still over the dragged tab's own span; dragStart serves
     * only to confirm that the tab is still in the container.
     */
    private fun moveDraggedView(x: Float, y: Float) {
        dragView?.let { draggedTab ->
            if (getDropSide(x, y, draggedTab) != DropSide.OUTSIDE) {
                return
            }

            val dragStart = tabContainer?.indexOfChild(draggedTab) ?: EmptyConstants.noPosition()
            val dragEnd = findDropIndex(x, y)
            if (dragStart != EmptyConstants.noPosition() && dragEnd != EmptyConstants.noPosition()) {
                tabContainer?.let { container ->
                    moveViewInContainer(container, draggedTab, dragEnd)
                }
            }
        }
    }

    /**
     * Reorders by taking a snapshot of the children, removing them all, moving dragView to the
     * given position and adding everything back. Adding back fires the container's hierarchy
     * listener, which reruns setupLongClickListeners so each listener's index matches the new
     * layout.
     */
    private fun moveViewInContainer(container: LinearLayout, draggedTab: View, position: Int) {
        val views = ArrayList<View>()
        for (i in 0 until container.childCount) {
            views.add(container.getChildAt(i))
        }
        container.removeAllViews()
        dragView?.let { view ->
            views.remove(view)
            views.add(position, view)
        }
        views.forEach(container::addView)
    }


    /**
     * Pairs dragStartIndex, captured before any live moves, with the index found in the already
     * rearranged container. Nothing is reordered if either one is the no-position value.
     */
    private fun drop(x: Float, y: Float) {
        dragView?.let {
            val dropIndex = findDropIndex(x, y)
            if (dragStartIndex != EmptyConstants.noPosition() && dropIndex != EmptyConstants.noPosition()) {
                reorderTransports(dragStartIndex, dropIndex)
                notifySortUpdate()
            }
        }
    }

    private fun notifySortUpdate() {
        sortSubject.c(transports)
    }

    fun dispose() {
        disposables.d()
        sortSubject.m()
    }

    val sortUpdatesObservable
        get() = sortSubject as o<List<Transport>>

    /**
     * Gives each tab a new DragStartListener carrying its current index, replacing any earlier
     * listener.
     */
    private fun setupLongClickListeners() {
        tabContainer?.let { container ->
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                child?.setOnLongClickListener(DragStartListener(i, this))
            }
        }
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, so this view keeps receiving
     * the rest of the drag's events; a null event is ignored.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        if (event == null) return true

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> setupLongClickListeners()
            DragEvent.ACTION_DRAG_LOCATION -> {
                moveDraggedView(event.x, event.y)
                autoScroll(event.x, event.y)
            }
            DragEvent.ACTION_DROP -> drop(event.x, event.y)
            DragEvent.ACTION_DRAG_ENDED -> {
                // Undoes the INVISIBLE state set by DragStartListener whether or not a drop
                // happened, and ends the drag.
                dragView?.visibility = View.VISIBLE
                dragView = null
            }
        }
        return true
    }

    /**
     * Assumes the tab layout's first child is a LinearLayout holding the tab views; the cast
     * throws otherwise. The hierarchy listener is installed again each time a child is added,
     * replacing the one before.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (getChildAt(0) as LinearLayout).let { layout ->
            tabContainer = layout.apply {
                setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        setupLongClickListeners()
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            }
        }
    }

    /**
     * Compares x with the view's left edge on screen and its width. Example: a tab at screen x 100
     * that is 200 wide spans 100..300 with a middle at 200. Then x 250 is on the right, x 200 is
     * on the left (ties go left), and x 301 is outside.
     */
    private fun getDropSide(x: Float, y: Float, view: View): DropSide {
        val locationInWindow = IntArray(2)
        view.getLocationOnScreen(locationInWindow)
        val viewX = locationInWindow[0]
        val viewLastX = viewX + view.width
        if (x < viewX || x > viewLastX) {
            return DropSide.OUTSIDE
        }
        val viewMiddleX = (viewLastX - viewX) / 2 + viewX
        return if (x > viewMiddleX) {
            DropSide.TO_RIGHT_SIDE
        } else {
            DropSide.TO_LEFT_SIDE
        }
    }

    /**
     * Moves one transport from startIndex to endIndex, then hands the sorted existing order values
     * back out by position, so orders rise along the list. Example: A, B, C with orders 10, 20,
     * 30, moved from 0 to 2, give B=10, C=20, A=30.
     */
    private fun reorderTransports(startIndex: Int, endIndex: Int) {
        val transport = transports[startIndex]
        transports.remove(transport)
        transports.add(endIndex, transport)

        val orders = transports.map { t -> t.order }.sorted()
        for (i in transports.indices) {
            transports[i].order = orders[i]
        }
    }

    /**
     * The lambda given to H0 replaces transports with the keys of each incoming map, sorted by
     * order; whatever H0 returns is added to disposables.
     */
    fun setDataObservable(observable: o<Resource<Map<Transport, List<Route>>>>) {
        dataObservable = observable
        disposables.b(dataObservable!!
            .H0 { map ->
                transports.clear()
                transports.addAll(map.data.keys.toList().sortedWith(SortComparator()))
            })
    }


    enum class DropSide(side: Int) {
        TO_LEFT_SIDE(-1),
        OUTSIDE(0),
        TO_RIGHT_SIDE(1)
    }
}
