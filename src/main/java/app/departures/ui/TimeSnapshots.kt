package app.departures.ui

import app.geo.TimeSnapshot
import app.resources.AppStrings
import app.registry.FieldRegistry
import dev.icerock.moko.resources.StringResource
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/** The snapshot's moment. */
internal val TimeSnapshot.instant: Instant get() = time

/** The snapshot's local date and time, in its zone. */
internal val TimeSnapshot.local: LocalDateTime get() = timeLocal

/** "Arriving now". */
internal val AppStrings.arrivingNow: StringResource get() = FieldRegistry.arrivingNow
