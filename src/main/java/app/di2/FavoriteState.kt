/*
 * Holds the favourites screen's state with typed ids, and converts both the state and a store of
 * it into TransitModel's shape. Rows keep typed route, schedule and stop ids, and secondary
 * constructors wrap the raw string. toTransitModel unwraps each id back to its value and adds a
 * trailing null, while places and ways pass through unchanged. The store adapter converts state on
 * every read and emission, and forwards intents, labels and lifecycle calls to the wrapped store.
 */
package app.di2

import app.content.ContentItem
import app.content.Icon
import app.data.FavoritePlace
import app.data.FavoriteWay
import app.geo.Coordinate
import app.model.id.FavoriteRouteId
import app.model.id.FavoriteScheduleId
import app.model.id.FavoriteStopId
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store

/**
 * TripScreenModel's state: [TransitModel.State] with typed lists, whose rows carry their favourite's
 * typed id, so the reducer finds a row by the key of an action. [toTransitModel] shows it as
 * [TransitModel.State].
 */
data class FavoriteState(
    val query: String? = null,
    val places: List<FavoritePlace> = emptyList(),
    val stops: List<StopItem> = emptyList(),
    val routes: List<RouteItem> = emptyList(),
    val schedules: List<ScheduleItem> = emptyList(),
    val ways: List<FavoriteWay> = emptyList(),
)

/** [TransitModel.Route]'s fields. */
data class RouteItem(
    val id: FavoriteRouteId,
    val routeId: Int,
    val name: String,
    val gps: Boolean,
    val schedule: Boolean,
    val icon: Icon,
    val badge: ContentItem.Route?,
    val subtitle: String?,
    val order: Int?,
) {
    /**
     * Builds a row from the stored string id; FavoriteRouteId.of wraps it, so the row always holds
     * the typed form.
     */
    constructor(id: String, routeId: Int, name: String, gps: Boolean, schedule: Boolean, icon: Icon, badge: ContentItem.Route?, subtitle: String?, order: Int?) :
        this(FavoriteRouteId.of(id), routeId, name, gps, schedule, icon, badge, subtitle, order)
}

/** [TransitModel.Schedule]'s fields. */
data class ScheduleItem(
    val id: FavoriteScheduleId,
    val stopId: Int,
    val routeId: Int,
    val direction: Int,
    val gps: Boolean,
    val schedule: Boolean,
    val badge: ContentItem.Route,
    val icon: Icon.Tinted,
    val stop: String,
    val name: String,
    val order: Int?,
) {
    constructor(id: String, stopId: Int, routeId: Int, direction: Int, gps: Boolean, schedule: Boolean, badge: ContentItem.Route, icon: Icon.Tinted, stop: String, name: String, order: Int?) :
        this(FavoriteScheduleId.of(id), stopId, routeId, direction, gps, schedule, badge, icon, stop, name, order)
}

/** [TransitModel.Stop]'s fields. */
data class StopItem(
    val id: FavoriteStopId,
    val stopId: Int,
    val name: String,
    val location: Coordinate,
    val description: String,
    val order: Int?,
) {
    constructor(id: String, stopId: Int, name: String, location: Coordinate, description: String, order: Int?) :
        this(FavoriteStopId.of(id), stopId, name, location, description, order)
}

/**
 * Each row becomes its TransitModel counterpart with the id unwrapped to its string and a null
 * last argument. The State arguments run query, routes, places, stops, schedules, ways.
 */
fun FavoriteState.toTransitModel(): TransitModel.State =
    TransitModel.State(
        query,
        routes.map { TransitModel.Route(it.id.value, it.routeId, it.name, it.gps, it.schedule, it.icon, it.badge, it.subtitle, it.order, null) },
        places,
        stops.map { TransitModel.Stop(it.id.value, it.stopId, it.name, it.location, it.description, it.order, null) },
        schedules.map { TransitModel.Schedule(it.id.value, it.stopId, it.routeId, it.direction, it.gps, it.schedule, it.badge, it.icon, it.stop, it.name, it.order, null) },
        ways,
    )

/** This store as [TransitModel] shows it: its state as [TransitModel.State]. */
fun Store<TransitModel.Action, FavoriteState, Nothing>.toTransitModel(): Store<TransitModel.Action, TransitModel.State, Any> {
    // Captured so the anonymous object, whose own this is the new Store, can reach the wrapped
    // one.
    val store = this
    return object : Store<TransitModel.Action, TransitModel.State, Any> {
        /**
         * Converted afresh on every read, so each read builds a new state.
         */
        override val state: TransitModel.State get() = store.state.toTransitModel()
        override val isDisposed: Boolean get() = store.isDisposed

        /**
         * Each emitted FavoriteState is converted before it reaches the observer; completion
         * passes through untouched.
         */
        override fun states(observer: Observer<TransitModel.State>): Disposable =
            store.states(object : Observer<FavoriteState> {
                override fun onNext(value: FavoriteState) = observer.onNext(value.toTransitModel())
                override fun onComplete() = observer.onComplete()
            })

        /**
         * The wrapped store's labels are Nothing, so an observer of Any can take them as they are.
         */
        override fun labels(observer: Observer<Any>): Disposable = store.labels(observer)
        /**
         * Intents, init and dispose go straight to the wrapped store, so disposing this view
         * disposes the underlying store too.
         */
        override fun accept(intent: TransitModel.Action) = store.accept(intent)
        override fun init() = store.init()
        override fun dispose() = store.dispose()
    }
}
