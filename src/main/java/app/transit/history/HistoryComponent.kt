package app.transit.history

import app.paged.PagedListComponent

/** A card's trip and top-up history, page by page ([PagedListComponent]). */
typealias HistoryComponent = PagedListComponent
