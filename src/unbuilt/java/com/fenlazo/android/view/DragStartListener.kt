/*
 * Long-click handler for one tab that records the tab and its creation-time index on the layout.
 * It then starts a drag carrying empty ClipData, with the tab as local state, and hides the tab
 * until ACTION_DRAG_ENDED.
 */
package com.fenlazo.android.view

import android.content.ClipData
import android.os.Build
import android.view.View
import com.fenlazo.log

internal class DragStartListener(private val position: Int, private val layout: DragAndDropTabLayout) : View.OnLongClickListener {

    override fun onLongClick(tab: View?): Boolean {
        log("long click $position", "DragAndDropTabLayout")
        layout.dragView = tab
        layout.dragStartIndex = position
        val item = ClipData.newPlainText("", "")
        val shadowBuilder = View.DragShadowBuilder(tab)
        // From API 24, startDragAndDrop is used with an opaque shadow; older versions call
        // startDrag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tab?.startDragAndDrop(item, shadowBuilder, tab, View.DRAG_FLAG_OPAQUE)
        } else {
            tab?.startDrag(item, shadowBuilder, tab, 0)
        }
        tab?.visibility = View.INVISIBLE
        return true
    }
}
