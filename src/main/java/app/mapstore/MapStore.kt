/*
 * Its state is Unit and it emits no labels, so sending SetMap is the only way to interact with it.
 */
package app.mapstore

import city.map.MapController
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The root's map store: it takes the map once it is ready and feeds it the map settings.
 */
interface MapStore : Store<MapStore.Intent, Unit, Nothing> {
    sealed interface Intent {
        data class SetMap(val value: MapController) : Intent
    }
}
