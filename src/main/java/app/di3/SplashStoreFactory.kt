/*
 * Builds a splash store with MVIKotlin whose single bootstrap action runs a fixed chain of startup
 * calls on dependencies injected from Koin, then publishes the favorite loaded for the deep link
 * as a label. The store's state stays Unit and it takes no intents.
 */
package app.di3

import app.core.function.ProviderFunction
import app.media.LocationAccess
import app.push.CityManager
import app.sync3.PageRepository2
import app.sync4.CameraConsentStore
import app.sync4.LaunchCountStore
import app.sync4.NotifyCounterSync
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import remoteconfig.RemoteConfigSource

class SplashStoreFactory : KoinScopeComponent {

    override val scope: Scope by AppModuleKt.lazyAppScope(getKoin())

    /**
     * Each delegate resolves from the scope on first read, not at construction.
     */
    private val store: StoreFactory by scope.inject()

    private val router: CityManager by scope.inject()

    private val dataSource: ProviderFunction by scope.inject()

    private val eventSink: RemoteConfigSource by scope.inject()

    private val analytics: PageRepository2 by scope.inject()

    private val interactor: FavoritesLoader by scope.inject()

    private val repository: LaunchCountStore by scope.inject()

    private val sessionManager: LocationAccess by scope.inject()

    private val settings: CameraConsentStore by scope.inject()

    private val preferences: NotifyCounterSync by scope.inject()

    /**
     * Each call builds a new, independent store; a null deep link is passed through unchanged to
     * loadFavorite.
     */
    fun createStore(deepLink: String?): SplashContract =
        StoreWrapper(deepLink = deepLink, parentContainer = this)

    // Action
    data class Action(val deepLink: String?)

    /**
     * Because autoInit is false, the bootstrapper's single Action fires only after the caller
     * calls init().
     */
    private class StoreWrapper(
        deepLink: String?,
        parentContainer: SplashStoreFactory,
    ) : SplashContract, Store<Unit, Unit, Selection> by parentContainer.store.create(
            name = "SplashStore",
            autoInit = false,
            initialState = Unit,
            bootstrapper = SimpleBootstrapper(Action(deepLink = deepLink)),
            executorFactory = parentContainer::ActionHandler,
        )

    // Runs the startup steps in order, then publishes the loaded result.
    private inner class ActionHandler : CoroutineExecutor<Unit, Action, Unit, Nothing, Selection>() {

        override fun executeAction(action: Action) {
            // This scope is the executor's coroutine scope, which shadows the outer Koin scope, so
            // disposing the store cancels the chain.
            scope.launch {
                // Steps run strictly in order; an exception in any step skips every later step and
                // the publish.
                dataSource()
                repository.incrementLaunchCount()
                router.subscribeAll()
                analytics.scheduleExpiry()
                eventSink.fetch()
                sessionManager.updateState()
                settings.setCameraEnabled(true)
                preferences.decrementCounter()
                val result = interactor.loadFavorite(action.deepLink)
                // The result is emitted as a label only.
                publish(result)
            }
        }
    }
}
