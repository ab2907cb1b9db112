/*
 * City here is app.data.City; both names denote one type.
 */
package database

typealias City = app.data.City
