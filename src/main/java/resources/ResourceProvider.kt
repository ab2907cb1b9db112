package resources

/** The app's texts ([app.text.StringResolver]). */
typealias ResourceProvider = app.text.StringResolver
