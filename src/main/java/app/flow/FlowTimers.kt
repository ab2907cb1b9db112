package app.flow

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun tickerFlow(period: Duration): Flow<Unit> {
    return flow {
        // The delay comes after each emit, so the first value is emitted before any wait.
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
}


/**
 * The first tick fires at once, the second at the start of the next wall-clock minute, then every
 * minute after that.
 * The clock is read when a collection starts, so a flow collected later or again still ticks at the
 * start of each minute.
 */
fun periodicFlow(): Flow<Unit> {
    return flow {
        val now = Clock.System.now()
        val defaultZoneId = TimeZone.currentSystemDefault()

        // Calculate the start of the next minute in the system time zone
        val aligned = now.plus(1, DateTimeUnit.MINUTE).toLocalDateTime(defaultZoneId)
        // Seconds are truncated, so at 10:15:42 the next tick is due at 10:16:00, an 18-second wait.
        val minuteBeginning = aligned.date.atTime(aligned.hour, aligned.minute).toInstant(defaultZoneId)
        emit(Unit)

        // Wait until the next aligned instant
        delay(minuteBeginning - now)

        while (true) {
            emit(Unit)
            delay(1.minutes)
        }
    }
}
