package app.geo

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The time to cover this many metres at a speed in metres per second (app.geo.Speed); no distance takes no time. */
fun Double.travelTime(metersPerSecond: Double): Duration =
    if (isNaN() || this == 0.0) Duration.ZERO else (this / metersPerSecond).seconds
