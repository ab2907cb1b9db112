/*
 * Builds the Kyiv purchase store by delegating every Store member to one created by the factory's
 * storeFactory. It starts in Idle and uses a bootstrapper that dispatches Unit. The executor is a
 * fresh StoreSession from the factory, and the reducer lambda returns the message it receives as
 * the new state.
 */
package app.transit.kyiv

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import app.viewmodel.Store

/**
 * Store built by [TransitPurchaseKyivStoreFactory] around its
 * [TransitPurchaseKyivStoreFactory.StoreSession] executor.
 */
class KyivStoreWrapper(
    private val factory: TransitPurchaseKyivStoreFactory,
) : TransitPurchaseKyivStore,
    Store<TransitPurchaseKyivStore.Intent, TransitPurchaseKyivStore.State, Nothing> by (
        factory.storeFactory.create(
            name = "TransitPurchaseKyivStore",
            initialState = TransitPurchaseKyivStore.State.Idle,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = StoreConstructorRef(factory),
            reducer = { it },
        )
    ) {

    override fun dispose() {
        factory.store.detach()
    }

    private class StoreConstructorRef(
        private val factory: TransitPurchaseKyivStoreFactory,
    ) : () -> TransitPurchaseKyivStoreFactory.StoreSession {
        /**
         * Each call makes a new StoreSession through the factory's inner class.
         */
        override fun invoke(): TransitPurchaseKyivStoreFactory.StoreSession =
            factory.StoreSession()
    }
}
