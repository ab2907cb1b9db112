/*
 * Forwards the name filters to SearchFilterKt, both as extensions on each list type and as plain
 * functions that take the list first. The query, null included, is passed on unchanged. Overloads
 * that differ only in the list's element type would clash on the JVM after erasure, so @JvmName
 * gives them separate Java names under the SearchFilters class.
 */
@file:JvmName("SearchFilters")

package app.favorites

import app.data.FavoritePlace
import app.data.FavoriteWay
import app.di2.TransitModel

// The search filters of SearchFilterKt (the first commit's, decompiled) as the Kotlin pages call them:
// on the list, or with the list first.

fun List<FavoritePlace>.filterPlacesByName(query: String?): List<FavoritePlace> = SearchFilterKt.filterPlacesByName(this, query)

fun List<TransitModel.Route>.filterRoutesByName(query: String?): List<TransitModel.Route> = SearchFilterKt.filterRoutesByName(this, query)

/**
 * Takes timetables and reaches SearchFilterKt.filterStopsByName, the filter that accepts a
 * Schedule list.
 */
fun List<TransitModel.Schedule>.filterStopsByName(query: String?): List<TransitModel.Schedule> = SearchFilterKt.filterStopsByName(this, query)

fun List<TransitModel.Stop>.filterSchedulesByName(query: String?): List<TransitModel.Stop> = SearchFilterKt.filterSchedulesByName(this, query)

fun List<FavoriteWay>.filterWaysByName(query: String?): List<FavoriteWay> = SearchFilterKt.filterWaysByName(this, query)

/**
 * Java sees this as SearchFilters.placesByName; it only calls the extension above.
 */
@JvmName("placesByName")
fun filterPlacesByName(places: List<FavoritePlace>, query: String?): List<FavoritePlace> = places.filterPlacesByName(query)

@JvmName("routesByName")
fun filterRoutesByName(routes: List<TransitModel.Route>, query: String?): List<TransitModel.Route> = routes.filterRoutesByName(query)

@JvmName("waysByName")
fun filterWaysByName(ways: List<FavoriteWay>, query: String?): List<FavoriteWay> = ways.filterWaysByName(query)

// The pager names the stops' and the timetables' filters the other way round.

@JvmName("stopsByName")
fun List<TransitModel.Stop>.filterStopsByName(query: String?): List<TransitModel.Stop> = SearchFilterKt.filterSchedulesByName(this, query)

/**
 * With this, both names work on both lists: on a Schedule list either name reaches
 * filterStopsByName, and on a Stop list either name reaches filterSchedulesByName.
 */
@JvmName("schedulesByName")
fun List<TransitModel.Schedule>.filterSchedulesByName(query: String?): List<TransitModel.Schedule> = SearchFilterKt.filterStopsByName(this, query)
