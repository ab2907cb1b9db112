package lines

/** The nearby screen's name for the store of the server's messages over the map. */
typealias NearByLinesPreference = app.banner.BannerStore
