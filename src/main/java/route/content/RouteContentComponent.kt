/*
 * Declares the sheet's pages as Decompose ChildPages. Each config carries the title resource for
 * its page, and a direction card also carries its direction number. Each page's child is either a
 * state holder or a route timetable.
 */
package route.content

import app.schedule.StateHolder
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import departures.api.RouteTimetable
import dev.icerock.moko.resources.StringResource

/** The pages of the route's sheet (route/content/DefaultRouteContentComponent): its summary, then each direction. */
interface RouteContentComponent {
    val state: Value<ChildPages<Config, Child>>

    fun showDirection(direction: Int)

    sealed interface Config {
        val title: StringResource

        data class ComponentContent(override val title: StringResource) : Config

        data class DirectionalCard(val direction: Int, override val title: StringResource) : Config
    }

    sealed class Child {
        class Component(val component: StateHolder) : Child()

        class Resource(val component: RouteTimetable) : Child()
    }
}
