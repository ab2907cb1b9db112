/*
 * Builds transit stores and resolves their collaborators through Koin. The three provider classes
 * are function objects that look up a CacheStore, SyncRepository or SearchService on every call.
 * Each looks in the component's own scope when it has one, and in the root scope otherwise.
 * TransitStore nests suspend actions, each holding the store and inputs fixed at construction.
 * Invoking one sends commands or actions to that store, and the multi-step actions return only
 * after all their child coroutines finish.
 */
package app.transit.kyiv

import app.data.TransitCard
import app.search.SearchService
import app.state.CacheStore
import app.sync.SyncRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TransitKyivStoreFactory : KoinComponent {

    /**
     * Invoking this reference calls the inner TransitStore constructor on receiver, so each call
     * yields a new store tied to that factory.
     */
    class TransitStoreFactoryRef(private val receiver: TransitKyivStoreFactory) :
        () -> TransitStore by receiver::TransitStore

    class InjectedCacheStoreProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?,
    ) :
        () -> CacheStore {
        override fun invoke(): CacheStore {
            // The lookup is repeated on each invoke, with qualifier and parameters passed through
            // unchanged.
            return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<CacheStore>(
                qualifier,
                parameters
            )
        }
    }

    class InjectedLoggerProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?,
    ) : () -> SyncRepository {
        override fun invoke(): SyncRepository {
            return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<SyncRepository>(
                qualifier,
                parameters
            )
        }
    }

    class InjectedSearchProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?,
    ) : () -> SearchService {
        override fun invoke(): SearchService {
            return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<SearchService>(
                qualifier,
                parameters
            )
        }
    }

    inner class TransitStore

    {

        inner class LoadRoutesAction(
            private val store: TransitStore,
            private val card: TransitCard,
        ) :

            suspend () -> Unit {
            override suspend operator fun invoke() {
                // Passes the whole card inside a LoadRoutes command, while the stop action below
                // passes only its number.
                store.msg(TransitCommand.LoadRoutes(card))
            }
        }

        inner class LoadStopByNameAction(private val store: TransitStore, private val card: TransitCard) :

            suspend () -> Unit {
            override suspend operator fun invoke() {
                store.loadStopByName(card.number)
            }
        }

        inner class LoadAllStopsAction(
            private val cards: List<TransitCard>,
            private val store: TransitStore,
        ) :

            suspend () -> Unit {
            override suspend operator fun invoke() {
                // All launched children run concurrently with no set order; three cards, for
                // example, give five children. A failure in one cancels the rest and is rethrown
                // from invoke.
                coroutineScope {
                    cards.forEach {
                        launch {
                            store.loadStopByName(it.number)
                        }
                    }
                    launch {
                        store.msg(TransitCommand.SetRoutes(cards))
                    }
                    launch { store.sendAction(CardManager.Action.OpenList) }
                }
            }
        }

        inner class RemoveFavouriteAction(
            private val state: CardManager.State,
            private val store: TransitStore,
            private val number: String,
        ) :

            suspend () -> Unit {
            override suspend operator fun invoke() {
                coroutineScope {
                    // The check below does not wait for this message, and the early return still
                    // leaves the scope waiting for it to finish.
                    launch {
                        store.msg(
                            TransitCommand.ShowMessage(
                                number,
                            )
                        )
                    }
                    // Only when no item with another number is left
                    val hasMoreItems = state.items.any { it.number != number }
                    // items is the snapshot given at construction. For number 12, items 12 and 7
                    // return here, while items 12 and 12, or an empty list, go on to OpenInsert.
                    if (hasMoreItems) return@coroutineScope

                    store.sendAction(CardManager.Action.OpenInsert)
                }
            }
        }
    }
}
