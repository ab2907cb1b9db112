package departures.api

/** A direction's page of the route's sheet: its stops with their arrivals. */
typealias RouteTimetable = app.arrival.ArrivalContract
