/*
 * Lets tabs of a material TabLayout be reordered by long-press dragging, with the layout's first
 * child used as the tab strip. While sorting is enabled, each tab's long click starts a platform
 * drag and hides that tab. Drag-location events move the tab view inside the strip as the pointer
 * goes, and a drop reports the tab's starting index and its drop index to the listener. When the
 * drag ends the tab is shown again.
 */
package com.fenlazo.android.utils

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

class DragAndDropTabLayout (context: Context, attrs: AttributeSet?) : TabLayout(context, attrs){
    private enum class DropSide(val offset: Int) { TO_LEFT_SIDE(-1), OUTSIDE(0), TO_RIGHT_SIDE(1) }
    private var sortEnabled = false
    private var sortListener: ((fromIndex: Int, toIndex: Int) -> Unit)? = null
    private var draggedView: View? = null
    private var draggedIndex = -1
    private var screenWidth: Int
    private var dragThreshold: Int
    private var tabStrip: LinearLayout? = null

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        dragThreshold = (screenWidth * 0.15).toInt()
    }

    /**
     * Returns the slot for the dragged tab under the first tab whose horizontal span contains x,
     * or -1 if none does; y plays no part. With four tabs and the dragged one at 3, the right half
     * of tab 1 gives 2 and its left half gives 1. With the dragged one at 0, either half of tab 2
     * gives 2.
     */
    private fun findDropIndex(x: Float, y: Float): Int{
        tabStrip?.let{
            var index: Int
            for (i in 0 until it.childCount) {
                index = i
                val dropSide = getDropSide(x, y, it.getChildAt(i))
                if (dropSide != DropSide.OUTSIDE) {
                    // The dragged tab is removed before it is re-inserted, so a tab at or after
                    // it keeps its own index.
                    if (it.indexOfChild(draggedView) in 0..i) return index
                    return if (dropSide == DropSide.TO_LEFT_SIDE || i >= it.childCount - 1) {
                        index
                    } else {
                        i + 1
                    }
                }
            }
        }
        return -1
    }

    private fun moveDraggedTab(x: Float, y: Float){
        val child: View? = draggedView
        // Tabs are only rearranged while the pointer is outside the dragged tab's own bounds.
        if (child != null && getDropSide(x, y, child) == DropSide.OUTSIDE) {
            val indexOf: Int = tabStrip?.indexOfChild(child) ?: -1
            val findDropIndex: Int = findDropIndex(x, y)
            if (indexOf != -1 && findDropIndex != -1) {
                tabStrip?.apply{
                    val children = mutableListOf<View>()
                    (0 until childCount)
                        .forEach { children.add(getChildAt(it)) }
                    // The strip is emptied and rebuilt in the new order. Each addView fires the
                    // hierarchy listener, which rebinds the long-click listeners so their captured
                    // indices match the new positions.
                    removeAllViews()
                    draggedView?.apply {
                        children.remove(this)
                        children.add(findDropIndex, this)
                    }
                    children.forEach { addView(it) }
                }
            }
        }
    }

    private fun dropDraggedTab(x: Float, y: Float){
        if (draggedView != null) {
            // The tab has already been moved during the drag, so a drop over its own slot returns
            // its current index. The listener therefore receives the starting index and the final
            // one.
            val findDropIndex = findDropIndex(x, y)
            val dIndex = draggedIndex
            if (dIndex != -1 && findDropIndex != -1) {
                sortListener?.invoke(dIndex, findDropIndex)
            }
        }
    }

    private fun setupLongClickListeners(){
        tabStrip?.apply {
            (0 until childCount)
                .forEach { idx ->
                    val view = getChildAt(idx)
                    if (sortEnabled) {
                        view.setOnLongClickListener { startTabDrag(this@DragAndDropTabLayout, idx, it) }
                    } else {
                        view.setOnLongClickListener(null)
                    }
                }
        }
    }

    /**
     * Stores the tab and its index as drag state, then starts a drag that passes the tab as local
     * state and uses a shadow of it. The tab is then hidden, and returning true consumes the long
     * click.
     */
    private fun startTabDrag(layout: DragAndDropTabLayout, index: Int, view: View) : Boolean{
        layout.draggedView = view
        layout.draggedIndex = index
        val data = ClipData.newPlainText("", "")
        val shadowBuilder = View.DragShadowBuilder(view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(data, shadowBuilder, view, 512)
        } else {
            @Suppress("DEPRECATION")
            view.startDrag(data, shadowBuilder, view, 0)
        }
        view.visibility = View.INVISIBLE
        return true
    }

    private fun getDropSide(x: Float, y: Float, view: View): DropSide{
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val ownLocation = IntArray(2)
        getLocationOnScreen(ownLocation)
        // Drag event x is local to this layout, so the tab's screen x is made local too.
        location[0] -= ownLocation[0]
        val left = location[0]
        val right = view.width + left
        // A tab at local x 100 with width 80 has centre 140, so x 140 counts as the left side, 141
        // as the right side and 181 as outside.
        val centerX = ((right - left) / 2) + left
        return if (x < left || x > right) {
            DropSide.OUTSIDE
        } else if (x <= centerX) {
            DropSide.TO_LEFT_SIDE
        } else {
            DropSide.TO_RIGHT_SIDE
        }
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        if (event == null) return true
        // Every path returns true, so the layout keeps receiving the later events of the drag.
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                setupLongClickListeners()
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                moveDraggedTab(event.x, event.y)
            }
            DragEvent.ACTION_DROP -> {
                dropDraggedTab(event.x, event.y)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                draggedView?.visibility = View.VISIBLE
                draggedView = null
            }
        }
        return true
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        // Every added child makes the layout re-read child 0 as the strip and put a hierarchy
        // listener on it, so tabs added later get their long-click listeners.
        tabStrip = getChildAt(0) as LinearLayout
        tabStrip?.setOnHierarchyChangeListener(object: ViewGroup.OnHierarchyChangeListener{
            override fun onChildViewRemoved(parent: View?, child: View?) {}
            override fun onChildViewAdded(parent: View?, child: View?) {
                setupLongClickListeners()
            }
        })
    }

    fun setSortEnabled(enabled: Boolean){
        sortEnabled = enabled
        setupLongClickListeners()
    }

    fun setSortListenerObserver(listener: (fromIndex: Int, toIndex: Int) -> Unit){
        sortListener = listener
    }
}
