package app.filter

/** The nearby filter's name for the messages shown to the user. */
typealias FilterRepository = notifications.Notifier
