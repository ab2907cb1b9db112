package app.notify

/** The app's strings (Koin's StringResolver), under the name the favourites' pager injects them by. */
typealias Analytics = app.text.StringResolver
