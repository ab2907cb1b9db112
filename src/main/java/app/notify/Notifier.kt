package app.notify

/** The name some stores give the short on-screen message. */
typealias Notifier = notifications.Notifier
