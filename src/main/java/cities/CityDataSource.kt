package cities

/** The name the place screen's Koin lookup gives the city scope's city. */
typealias CityDataSource = app.city.CityDataSource
