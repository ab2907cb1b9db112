package app.error

/** The nearby filter's name for an error row whose action retries. */
typealias DefaultErrorComponent = app.action.impl.DefaultActionItem
