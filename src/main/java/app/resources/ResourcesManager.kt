package app.resources

/** The app's strings, under the name the places page (app/orders) gives them. */
typealias ResourcesManager = app.text.StringResolver
