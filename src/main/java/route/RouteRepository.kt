package route

/** The city's routes under the name the planner's details import. */
typealias RouteRepository = app.repository.RouteRepository
