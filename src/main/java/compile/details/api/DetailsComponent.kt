/*
 * Gives the planner's details component the name of app.route2.RouteComponent; they are one type.
 */
package compile.details.api

typealias DetailsComponent = app.route2.RouteComponent
