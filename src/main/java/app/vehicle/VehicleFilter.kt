/*
 * Three kinds of filter, two of them holding flows that the map can collect for changing inputs.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow

/**
 * Which live vehicles a map shows: those of one route, those of the nearby screen's routes (each
 * with its custom colour type), or those of a set of lines that may change.
 */
sealed interface VehicleFilter {
    data class Route(val wheelCount: Int) : VehicleFilter

    /**
     * An entry whose value is null has no CustomType.
     */
    data class Nearby(val users: Flow<Map<Int, CustomType?>>) : VehicleFilter

    /**
     * The flow may emit null as well as a list.
     */
    data class Line(val ids: Flow<List<Int>?>) : VehicleFilter
}
