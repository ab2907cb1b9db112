package route

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Limits of the live vehicle animation: how far past its last report a vehicle is moved at its own
 * speed, the animation tick, and when a fast vehicle close to a stop is sent on to the stop after.
 */
object RouteLimits {
    /** Metres a vehicle is moved at its reported speed; beyond it, at Speed.maxSpeed. */
    const val walkLimit: Double = 300.0

    /** Milliseconds between two animation positions. */
    const val tickMillis: Long = 1000L

    /** Metres to the next stop below which the stop after it becomes the animation's end. */
    val maxDistance: Double = 50.0

    /** Metres per second a vehicle must reach for that. */
    val minSpeed: Double = 5.0

    /** Time since the report after which that applies. */
    @get:JvmName("getMinTime")
    val minTime: Duration = 10.seconds
}
