package com.fenlazo.androidApp.utils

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
import com.fenlazo.shared.model.Route
import com.fenlazo.shared.model.Transport
import com.google.android.material.tabs.TabLayout

class DragAndDropTabLayout(
	context: Context,
	attrs: AttributeSet?,
) : TabLayout(context, attrs) {
	
	// Add a listener to the TabLayout to handle the drop event and update the list order
	private var tabContainer: LinearLayout? = null
	private var draggedView: View? = null
	private var draggedIndex: Int = -1
	private var screenWidth = 0
	private var edgeThreshold = 0
	private val transports = mutableListOf<Transport>()
	private var dragEnabled = false
	private var sortListener: ((List<Transport>) -> Unit)? = null
	
	override fun onDragEvent(event: DragEvent?): Boolean {
		// A null event still returns true, like every event, so this view keeps receiving the
		// drag.
		event ?: return true
		
		when (event.action) {
			DragEvent.ACTION_DRAG_STARTED -> {
				// Rebinds the long-click listeners so each captured index matches the tab's
				// current position.
				updateLongClickListeners()
			}
			
			DragEvent.ACTION_DRAG_LOCATION -> {
				moveDraggedView(event.x, event.y)
			}
			
			DragEvent.ACTION_DROP -> {
				handleDrop(event.x, event.y)
			}
			
			DragEvent.ACTION_DRAG_ENDED -> {
				// Undoes the hiding done in startDrag, whether or not the drop landed.
				draggedView?.visibility = View.VISIBLE
				draggedView = null
			}
		}
		return true
	}
	
	private fun getDropIndex(x: Float, y: Float): Int {
		val tabBar = tabContainer ?: return -1
		val childCount = tabBar.childCount
		if (childCount > 0) {
			repeat(childCount) { index ->
				val child = tabBar.getChildAt(index)
				val sideToDrop = getDropSide(x, y, child)
				if (sideToDrop != DropSide.OUTSIDE) {
					// The dragged view is removed before it is re-inserted, so a tab at or after it
					// keeps its own index.
					if (tabBar.indexOfChild(draggedView) in 0..index) return index
					// A drop on the right half goes after the tab, except on the last tab. There,
					// one past it would be out of range once the dragged view is removed.
					return if (sideToDrop == DropSide.TO_LEFT_SIDE || index >= tabBar.childCount - 1) {
						index
					} else {
						index + 1
					}
				}
			}
		}
		return -1
	}
	
	private fun moveTransport(from: Int, to: Int) {
		val transport = transports[from]
		// Removes the first element equal to it, which may be another entry if duplicates exist.
		transports.remove(transport)
		transports.add(to, transport)
	}
	
	private fun getDropSide(
		x: Float,
		y: Float,
		view: View,
	): DropSide {
		val location = IntArray(2)
		view.getLocationOnScreen(location)
		val origin = IntArray(2)
		getLocationOnScreen(origin)
		// Drag event x is local to this layout, so the tab's screen x is made local too.
		location[0] -= origin[0]
		val left = location[0]
		val right = left + view.width
		val centerX = left + (right - left) / 2
		// Only x decides; y is ignored. With left 100 and width 200 the center is 200, and x = 200
		// counts as the left side.
		return if (x in left.toFloat()..right.toFloat()) {
			if (x <= centerX) DropSide.TO_LEFT_SIDE else DropSide.TO_RIGHT_SIDE
		} else DropSide.OUTSIDE
	}
	
	private fun moveDraggedView(
		x: Float,
		y: Float,
	) {
		val tmpDraggedView = draggedView
		if (tmpDraggedView != null) {
			// Get the side of the dragged view on which the touch position lies
			val dropSide = getDropSide(x, y, tmpDraggedView)
			// Only move the view once the touch position has left the dragged view
			if (dropSide == DropSide.OUTSIDE) {
				// Get the index of the view being dragged and the index where it should be moved to
				val draggedIndex = tabContainer?.indexOfChild(tmpDraggedView) ?: -1
				val dropIndex = getDropIndex(x, y)
				
				if (draggedIndex != -1 && dropIndex != -1) {
					// Reorder the tab views
					tabContainer?.run {
						// Create a copy of the child views
						val views = mutableListOf<View>().apply {
							repeat(childCount) { index ->
								add(getChildAt(index))
							}
						}
						
						// Remove all views from the tabs
						removeAllViews()
						
						// Remove the dragged view and insert it at the new position
						draggedView?.let {
							// Views move live during the drag, but transports are reordered only
							// on drop.
							views.remove(it)
							views.add(dropIndex, it)
						}
						
						// Add the views back to the tabs in the new order
						views.forEach {
							addView(it)
						}
					}
				}
			}
		}
	}
	
	private fun handleDrop(x: Float, y: Float) {
		if (draggedView == null) {
			return
		}
		val dropIndex = getDropIndex(x, y)
		// This is the index recorded at long press, not the tab's current position.
		val dragIndex = draggedIndex
		if (dragIndex == -1 || dropIndex == -1) {
			return
		}
		moveTransport(dragIndex, dropIndex)
		notifySortListener()
	}
	
	private fun notifySortListener() {
		// Hands over the internal list itself, so later reorders show through.
		sortListener?.invoke(transports)
	}
	
	private fun updateLongClickListeners() {
		val tabContainer = tabContainer ?: return
		repeat(tabContainer.childCount) { index ->
			val tabView = tabContainer.getChildAt(index)
			if (dragEnabled) {
				tabView.setOnLongClickListener { view ->
					startDrag(this, index, view)
				}
			} else {
				tabView.setOnLongClickListener(null)
			}
		}
	}
	
	/**
	 * Takes effect at the next rebind, which happens on drag start or when a tab is added.
	 */
	fun setDragEnabled(enabled: Boolean) {
		dragEnabled = enabled
	}
	
	override fun onViewAdded(child: View?) {
		super.onViewAdded(child)
		// Assumes child 0 is the LinearLayout holding the tabs; the cast throws otherwise.
		tabContainer = getChildAt(0) as LinearLayout
		tabContainer?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
			override fun onChildViewAdded(
				parent: View,
				child: View,
			) {
				refreshDragListeners(this@DragAndDropTabLayout)
			}
			
			override fun onChildViewRemoved(
				parent: View,
				child: View,
			) {
			}
		})
	}
	
	companion object {
		
		fun refreshDragListeners(layout: DragAndDropTabLayout) {
			layout.updateLongClickListeners()
		}
		
		private fun startDrag(layout: DragAndDropTabLayout, draggedIndex: Int, view: View): Boolean {
			layout.draggedView = view
			layout.draggedIndex = draggedIndex
			// Create the data and the shadow
			val data = ClipData.newPlainText("", "")
			val shadow = View.DragShadowBuilder(view)
			
			// Start the drag and drop operation
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				view.startDragAndDrop(
					data,
					shadow,
					view,
					View.DRAG_FLAG_OPAQUE,
				)
			} else {
				@Suppress("DEPRECATION")
				view.startDrag(
					data,
					shadow,
					view,
					0,
				)
			}
			
			// Hides the original so only the shadow shows until ACTION_DRAG_ENDED.
			view.visibility = View.INVISIBLE
			
			return true
		}
	}
	
	init {
		val wm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		val display = wm.defaultDisplay
		val size = Point()
		display.getSize(size)
		screenWidth = size.x
		edgeThreshold = (screenWidth * 0.15).toInt()
	}
	
	fun setData(list: List<Pair<Transport, List<Route>>>) {
		val newList = list.map { it.first }.sortedWith(TransportComparator())
		transports.clear()
		transports.addAll(newList)
	}
	
	fun setSortListenerObserver(listener: (List<Transport>) -> Unit) {
		sortListener = listener
	}
	
	enum class DropSide(private val offset: Int) {
		TO_LEFT_SIDE(-1),
		OUTSIDE(0),
		TO_RIGHT_SIDE(1),
	}
}
