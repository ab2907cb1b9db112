/*
 * Implements TransitModel by passing state reads, dispatch and observer bind, attach, detach and
 * unsubscribe calls to one store. That store is built by CacheStore.Factory in the model's scope.
 * It starts from a default TransitModel.State and BatchActions(Unit). The model's IntentProcessor
 * constructor serves as its processor and TripScreenModel.Reducer as its reducer.
 */
package app.di2

import app.core.Observer
import app.core.Subscription
import app.state.BatchActions
import app.state.CacheStore
import app.state.StoreHost

class FavoriteStoreHandle(
    model: TripScreenModel
) : TransitModel {
    /**
     * The store is built once, when the handle is constructed, so every override below works on
     * this same store instance.
     */
    private val store: StoreHost = CacheStore.Factory.create(scope = model.scope, name = "FavoriteStore", initialState = TransitModel.State(), initialEvents = BatchActions(Unit), processor = model::IntentProcessor, reducer = TripScreenModel.Reducer)
    override val state: TransitModel.State
        get() = store.state

    override fun dispatch(intent: TransitModel.Action) {
        store.dispatch(intent = intent)
    }

    override fun bind(observer: Observer): Subscription {
        return store.bind(observer = observer)
    }

    override fun detach() {
        store.detach()
    }

    override fun attach(observer: Observer): Subscription {
        return store.attach(observer = observer)
    }

    override fun unsubscribe() {
        store.unsubscribe()
    }
}
