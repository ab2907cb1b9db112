package app.action

/** What a row's option menu does with the option chosen. */
typealias ActionHandler = (app.mapaction.Action) -> Unit
