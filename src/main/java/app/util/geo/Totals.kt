package app.util.geo

import kotlin.time.Duration

/** The total of the legs' times. */
fun List<Duration>.sumDurations(): Duration = fold(Duration.ZERO) { total, time -> total + time }

/** The total of the legs' distances (metres). */
fun List<Double>.reduceValues(): Double = sum()
