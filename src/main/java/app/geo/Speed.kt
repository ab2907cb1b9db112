package app.geo

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** A speed in metres per second; the trip planner times its walks and rides by it. */
@JvmInline
value class Speed(val metersPerSecond: Double) {
    companion object {
        /** Walking, about 5 km/h. */
        val minSpeed = Speed(5 / 3.6)

        private val maxSpeed = Speed(80 / 3.6)

        /** A route's or transport's speed in km/h, kept between walking and [maxSpeed]. */
        fun clamp(kilometersPerHour: Double): Speed =
            Speed((kilometersPerHour / 3.6).coerceIn(minSpeed.metersPerSecond, maxSpeed.metersPerSecond))
    }
}

/** The time to cover this many metres at [speed]; no distance takes no time. */
fun Double.travelTime(speed: Speed): Duration =
    if (isNaN() || this == 0.0) Duration.ZERO else (this / speed.metersPerSecond).seconds
