/*
 * CityRepository is only another name for CityDataSource; both denote the same class.
 */
package app.city

typealias CityRepository = CityDataSource
