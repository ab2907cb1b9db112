/*
 * Lets code in package city name app.city.CityDataSource without an import.
 */
package city

typealias CityDataSource = app.city.CityDataSource
