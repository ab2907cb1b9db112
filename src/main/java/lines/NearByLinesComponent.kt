package lines

/** The nearby screen's name for the dialog listing the server's messages. */
typealias NearByLinesComponent = app.banner.BannerController
