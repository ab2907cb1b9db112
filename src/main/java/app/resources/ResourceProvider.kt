package app.resources

/** The app's texts ([app.text.StringResolver]). */
typealias ResourceProvider = app.text.StringResolver

/** The app's texts ([app.text.StringResolver]). */
typealias Resources = app.text.StringResolver
