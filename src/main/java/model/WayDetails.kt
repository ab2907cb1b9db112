package model

/**
 * The header of a chosen way: its fare with the city's currency, its time in minutes and its rides
 * (transit.toTransitCalculation). Empty until the way is found among the planner's results.
 */
data class WayDetails(
    val cost: String = "",
    val currency: String = "",
    val time: String = "",
    val transit: List<String> = emptyList(),
)
