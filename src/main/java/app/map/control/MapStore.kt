/*
 * Declares the map controls' store as an MVIKotlin Store. Callers send Action objects, observe
 * MapState and collect Effect labels. The Effect cases ask the UI to show the GPS dialog or the
 * permission dialog; each is a one-time event, so it is not kept in the state.
 */
package app.map.control

import app.settings.model.MapType
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store contract for the map screen: one-off effects, user actions and the immutable MapState.
 */
interface MapStore : Store<MapStore.Action, MapStore.MapState, MapStore.Effect> {
    /**
     * One-off events the store emits, kept apart from persistent state.
     */
    sealed interface Effect {
        data object GpsDisabledEffect : Effect
        data object PermissionDeniedEffect : Effect
    }

    sealed interface Action {
        data object HandicappedAction : Action
        data object MyLocationAction : Action
        data object OpenGpsProviderAction : Action
        data object OpenPermissionAction : Action
        data object PoiAction : Action
        data object ResetBearingAction : Action
        data object TrafficAction : Action
        /**
         * This is the only action that carries data, the chosen MapType. Every other action is a
         * data object with a single instance.
         */
        data class TypeAction(val value: MapType) : Action
        data object ZoomInAction : Action
        data object ZoomOutAction : Action
    }

    /**
     * Immutable map settings. Change a field by building a new instance through copy.
     */
    data class MapState(
        val zoomButtons: Boolean = false,
        val enableLocation: Boolean = false,
        val type: MapType = MapType.DEFAULT,
        val poi: Boolean = false,
        val bearing: Int = 0,
        val traffic: Boolean = false,
        val handicapped: Boolean = false,
    )
}
