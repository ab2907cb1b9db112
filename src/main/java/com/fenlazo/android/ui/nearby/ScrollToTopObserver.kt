package com.fenlazo.android.ui.nearby

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Scrolls back to the top when items are inserted at the start while the list shows the first item
class ScrollToTopObserver(private val manager: LinearLayoutManager) : RecyclerView.AdapterDataObserver() {

    /**
     * Scrolls only for inserts at position 0 when the first visible item is also 0, so a user who
     * has scrolled down keeps their place.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        if (positionStart == 0 && positionStart == manager.findFirstVisibleItemPosition()) manager.scrollToPosition(0)
    }
}
