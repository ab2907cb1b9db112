/*
 * favoriteRow stays fixed while the stack changes. The active ChildConfig chooses the content:
 * Empty, Stack with a TransitScreenModel.ContentState, or Pager with a CalendarPicker.
 */
package app.navigation

import app.trip.TripView
import app.calendar2.CalendarPicker
import app.model.TransitScreenModel
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * The timetable screen (CityConfig.Calendar, ImageComponent.Child.ColumnChild): the route's row
 * (icon, GPS, schedule, favourite) above a stack that shows nothing yet, the loading or error
 * state, or the calendar pages.
 */
interface ChildComponent {
    val favoriteRow: TripView
    /**
     * Value lets the view observe every stack change.
     */
    val stack: Value<ChildStack<*, ChildConfig>>

    sealed interface ChildConfig {
        data object Empty : ChildConfig

        data class Stack(val component: TransitScreenModel.ContentState) : ChildConfig

        data class Pager(val component: CalendarPicker) : ChildConfig
    }
}
