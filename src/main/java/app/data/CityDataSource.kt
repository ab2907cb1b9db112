package app.data

/** The name the search store's Koin lookup gives the city scope's city. */
typealias CityDataSource = app.city.CityDataSource
