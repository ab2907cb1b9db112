/*
 * PlaceRecord is app.data.Place under the database package's name.
 */
package database

typealias PlaceRecord = app.data.Place
