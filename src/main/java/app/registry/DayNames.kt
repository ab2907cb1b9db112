package app.registry

import dev.icerock.moko.resources.StringResource
import java.time.DayOfWeek

/** The name of [day] among the registry's texts. */
fun FieldRegistry.forDay(day: DayOfWeek): StringResource? = Mappers.forDay(this, day)
