/*
 * Gives Java callers plain static functions on the Durations class for making, adding,
 * subtracting, comparing and converting kotlin.time.Duration values.
 */
@file:JvmName("Durations")

package mapping

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// kotlin.time.Duration's operations for the Java callers, which can't name its mangled members.
@JvmName("zero")
fun zero(): Duration = Duration.ZERO

@JvmName("plus")
fun plus(first: Duration, second: Duration): Duration = first + second

@JvmName("minus")
fun minus(first: Duration, second: Duration): Duration = first - second

/**
 * Negative, zero or positive as first is shorter than, equal to or longer than second.
 */
@JvmName("compare")
fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

/**
 * Whole milliseconds, with any sub-millisecond part dropped.
 */
@JvmName("inWholeMilliseconds")
fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds

/**
 * Example: 1500 gives a Duration of 1.5 seconds.
 */
@JvmName("fromMilliseconds")
fun fromMilliseconds(millis: Long): Duration = millis.milliseconds
