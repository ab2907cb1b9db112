package app.transit.history

import app.paging.TransitHistoryComponent

/** A card's trip and top-up history, page by page ([TransitHistoryComponent]). */
typealias HistoryComponent = TransitHistoryComponent
