/*
 * Names the header store's intents after the component's clicks. BackClick is the single
 * OpenRoutesPage object, and RouteClick builds a new Load around the given name on each call.
 */
package route.header

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The header's store ([NearByLinesPreference]) under the names DefaultRouteHeaderComponent gives it:
 * [Action.BackClick] opens the route's page, [Action.RouteClick] adds or removes the favourite,
 * [State.isSelected] is whether the route is one.
 */
interface RouteHeaderStore : Store<NearByLinesPreference.Intent, NearByLinesPreference.State, Nothing> {
    object Action {
        val BackClick: NearByLinesPreference.Intent = NearByLinesPreference.Intent.OpenRoutesPage

        fun RouteClick(name: String): NearByLinesPreference.Intent = NearByLinesPreference.Intent.Load(name)
    }

    interface State {
        val isSelected: Boolean
    }
}
