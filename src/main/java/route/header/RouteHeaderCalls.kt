/*
 * Thin forwarding functions: each one passes its arguments to the function named in its body,
 * renaming parameters where the two names differ.
 */
package route.header

import app.cache.RouteCache
import app.state.CacheStore
import app.web.RouteApi
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import dev.icerock.moko.resources.StringResource

// The header's calls under the names of the built classes: DefaultRouteHeaderComponent's (another
// revision) to the factory's store, and the factory's to MVIKotlin, the notifier, the link service
// and the favourite route's row (app/data/FavoriteRoute).

/**
 * The component's factory: its revision made the store of a route and a direction; the factory's
 * takes the route's city, the number the card hands the component in that place.
 */
internal fun DefaultRouteHeaderComponent.RouteHeaderStoreFactory(routeId: Int, direction: Int) =
    RouteHeaderStoreFactory(cityId = direction, routeId = routeId)

/**
 * Builds the header store by calling the factory's createHeaderStore.
 */
internal fun RouteHeaderStoreFactory.makeStore(): RouteHeaderStore = createHeaderStore()

/**
 * Maps key to name and initialAction to bootstrapper. The named arguments name and bootstrapper
 * match no parameter of this function, so the call goes to CacheStore's own create rather than
 * back here.
 */
internal fun <Intent : Any, Action : Any, State : Any, Msg : Any, Label : Any> CacheStore.create(
    key: String,
    initialState: State,
    initialAction: Bootstrapper<Action>,
    executorFactory: () -> Executor<Intent, Action, State, Msg, Label>,
    reducer: Reducer<State, Msg>,
): Store<Intent, State, Label> =
    create(name = key, initialState = initialState, bootstrapper = initialAction, executorFactory = executorFactory, reducer = reducer)

/** Shows [message] over the screen, long or short. */
internal fun RouteCache.put(message: StringResource, long: Boolean) = show(message, long)

/**
 * Forwards the link unchanged to openUrl.
 */
internal suspend fun RouteApi.open(link: String) = openUrl(link)

/** The favourite row of the route [id] in the city [channelId]: [name] is its key, [action] the name it shows. */
@Suppress("UNUSED_PARAMETER")
internal fun FavoriteRoute(name: String, id: Int, channelId: Int, action: String, transport: Any?, type: Any?) =
    app.data.FavoriteRoute(name, id, channelId, action, null, null)
