/*
 * Filters arrival items and keeps their order; an item with no trips, or whose trips all lack
 * stops, is dropped.
 */
package app.calendarmodel

import app.schedule.model.ScheduleItem

object CalendarModelUtils {
    /** Keeps the calendars that have at least one trip with stops. */
    @JvmStatic
    fun normalize(items: Collection<ScheduleItem.ArrivalsItem>): List<ScheduleItem.ArrivalsItem> =
        items.filter { item -> item.trips.any { it.stops.isNotEmpty() } }
}
