package app.transit.history.impl

/** The Kyiv card's history: the first commit's [app.paging.DefaultTransitHistoryComponent]. */
typealias DefaultHistoryComponent = app.paging.DefaultTransitHistoryComponent
