package app.feature.place

import com.arkivanov.mvikotlin.core.store.Store

/** [PlaceStore] backed by the "PlaceStore" store that [PlaceStoreFactory] creates. */
class PlaceStoreDelegate internal constructor(factory: PlaceStoreFactory) :
    PlaceStore,
    Store<PlaceStore.Intent2, PlaceStore.State, Nothing> by factory.storeFactory.create(
        name = "PlaceStore",
        initialState = PlaceStore.State(factory.initialValue),
        executorFactory = factory::ExecutorImpl,
        reducer = PlaceStoreFactory.ReducerImpl,
    )
