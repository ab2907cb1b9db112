/*
 * Builds a stateless MVIKotlin store whose executor waits for the bootstrapper's single Unit
 * action, then starts four long-lived collectors in its scope and runs one round of initial loads.
 * Events from language, push, country, auth and sync sources become calls on three lazily created
 * OperationLauncher instances or on per-city Koin scopes. Each Unit intent only asks the
 * InterstitialPolicy to try showing. Because autoInit is false, nothing runs until the caller
 * initializes the store.
 */
package app.content

import app.ads.ConsentGate
import app.ads.InterstitialPolicy
import alert.RemoteSyncRepository
import app.api.AuthRepository
import app.data.city.CityModule
import app.flow.OperationLauncher
import app.media.ImageDownloader
import app.message.remote.PageRepository
import app.push.PushEvent
import app.push.CityManager
import app.sync.Gateway
import city.ForecastRepository
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import country.model.CountryUpdate
import country.remote.CountryRepository
import locale.LanguageManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContentStoreFactory : KoinComponent {

    private val contentStore: StoreFactory by inject()
    private val pageCache: ConsentGate by inject()
    private val contentRepository: InterstitialPolicy by inject()
    private val settings: LanguageManager by inject()
    private val networkClient: Gateway by inject()
    private val loginRepository: CountryRepository by inject()
    private val loginStore: AuthRepository by inject()
    private val profileStore: ImageDownloader by inject()
    private val api: CityManager by inject()

    /**
     * Each call creates a new store with its own executor, so collectors and launchers are not
     * shared between stores.
     */
    fun createStore(): ContentStore =
        object : ContentStore, Store<Unit, Unit, Unit> by contentStore.create(
            name = "ContentStore",
            autoInit = false,
            initialState = Unit,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = this@ContentStoreFactory::ContentViewModel,
        ) {}

    private inner class ContentViewModel : CoroutineExecutor<Unit, Unit, Unit, Unit, Unit>() {

        /**
         * Lazy, so the launcher captures scope only when first used inside the running executor;
         * the three launchers are shared by the collectors and startInitialLoads.
         */
        private val contentState by lazy {
            OperationLauncher(
                scope = scope,
                operation = loginRepository::update,
            )
        }

        private val loginState by lazy {
            OperationLauncher(
                scope = scope,
                operation = networkClient::saveItem,
            )
        }

        private val profileState by lazy {
            OperationLauncher(
                scope = scope,
                operation = profileStore::syncImages,
            )
        }

        // Any emission of these sources reloads the content
        private fun launchContentCollector() =
            merge(
                settings.languageChanges,
                api.flow.filter { it is PushEvent.Country },
                loginRepository.observeState().filter { it is CountryUpdate },
            )
                .onEach { contentState.invoke() }
                .launchIn(scope)

        // A push about one city's alerts, messages or data syncs them again from the server.
        private fun launchCityCollector() =
            api.flow
                .onEach { event -> refreshCity(event) }
                .launchIn(scope)

        /**
         * Only Alert, Message and City events carry a city id, and any other event returns before
         * a Koin scope is looked up. For example, an Alert with cityId 7 opens or reuses the scope
         * with id "7" and refreshes its RemoteSyncRepository.
         */
        private suspend fun refreshCity(event: Any?) {
            val cityId = when (event) {
                is PushEvent.Alert -> event.cityId
                is PushEvent.Message -> event.cityId
                is PushEvent.City -> event.cityId
                else -> return
            }
            // getOrCreateScope reuses an existing scope with the same id, so repeated pushes for
            // one city reach the same repository instances.
            val city = getKoin().getOrCreateScope(cityId.toString(), CityModule.getCityQualifier())
            // The else branch here can only be a City event, because other types returned above.
            // Only that branch is wrapped in runCatching, so failures from the Alert and Message
            // refreshes propagate out of onEach.
            when (event) {
                is PushEvent.Alert -> city.get<RemoteSyncRepository>().refresh()
                is PushEvent.Message -> city.get<PageRepository>().refresh()
                // Unchanged city data ends the load with a Cancellation: nothing to do then.
                else -> runCatching { city.get<ForecastRepository>().getForecast() }
            }
        }

        private fun launchLoginCollector() =
            loginStore.observeState()
                .onEach { event ->
                    loginEvent(event)
                }
                .launchIn(scope)

        /**
         * flowOn(Dispatchers.Default) moves the collection of syncEventFlow and the invoke calls
         * above it off the scope's dispatcher, while launchIn still ties the job to scope.
         */
        private fun launchProfileCollector() =
            networkClient.syncEventFlow
                .onEach { loginState.invoke() }
                .flowOn(Dispatchers.Default)
                .launchIn(scope)

        /**
         * Runs for each bootstrap action. launchIn returns immediately, so the four collectors and
         * the initial-load coroutine all run concurrently in scope.
         */
        override fun executeAction(action: Unit) {
            launchLoginCollector()
            launchProfileCollector()
            launchContentCollector()
            launchCityCollector()
            scope.launch { startInitialLoads() }
        }

        override fun executeIntent(intent: Unit) {
            scope.launch { contentRepository.tryShow() }
        }

        /**
         * A login runs the Gateway save and the image sync in parallel and returns after both
         * finish. A logout runs only the image sync, and any other auth state yields null.
         */
        private suspend fun loginEvent(event: Any?): Any? =
            when (event) {
                AuthRepository.Action.LoginAction.INSTANCE -> coroutineScope {
                    launch { loginState.invoke() }
                    launch { profileState.invoke() }
                }
                AuthRepository.Action.LogoutAction.INSTANCE -> profileState.invoke()
                else -> null
            }

        /**
         * coroutineScope waits for all five launches, and one that fails cancels its siblings.
         */
        private suspend fun startInitialLoads() {
            coroutineScope {
                launch { profileState.invoke() }
                launch { loginState.invoke() }
                launch { contentState.invoke() }
                launch { pageCache.requestConsentIfNeeded() }
                launch { contentRepository.recordShowTime() }
            }
        }
    }
}
