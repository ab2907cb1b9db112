package city.menu

import app.city.CityDataSource
import app.data.city.CityModule
import app.schedule2.TimetableFilter
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.metadata.AppMetadata
import email.EmailSender
import app.filestore.FilePath
import app.media.ImageDownloader
import app.sync3.ItemRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import pages.IndexRepository

class MenuStoreFactory(private val cityId: Int) : KoinScopeComponent {

    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()

    private val cityRepository: CityDataSource by inject()

    private val settingsRepository: IndexRepository by inject()

    private val appInfoProvider: ItemRepository2 by inject()

    private val cityNameSource: ImageDownloader by inject()

    private val emailSender: EmailSender by inject()

    private val deviceInfo: AppMetadata by inject()

    private inner class FeedbackHandler :
        CoroutineExecutor<MenuComponent.Event, Unit, MenuComponent.State, MenuMessage, Any>() {

        // Intents are handled in a coroutine because sending the email suspends.
        override fun executeIntent(intent: MenuComponent.Event) {
            scope.launch {
                handleIntent(intent)
            }
        }

        // The bootstrapper sends Unit once, so these four flows start together when the store is
        // created and run until the scope ends.
        override fun executeAction(action: Unit) {
            mapCityName()
            countVisibleItems()
            checkNotEmpty()
            loadCityName()
        }

        // Counts alerts that are active at the time each list is emitted and not yet read; the clock
        // is only read when the alerts flow emits, so an alert that expires later is still counted
        // until the next emission.
        private fun countVisibleItems() =
            settingsRepository.alerts()
                .map { alerts -> alerts.count { TimetableFilter.hasActive(it, Clock.System.now()) && !it.review } }
                .map(MenuMessage::Alert)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        private suspend fun handleIntent(intent: MenuComponent.Event) {
            when (intent) {
                MenuComponent.Event.Contact.INSTANCE -> sendSupportEmail()
            }
        }

        private suspend fun sendSupportEmail() {
            // If no city is selected yet, no email is sent and the intent does nothing.
            val cityName = cityRepository.city.value?.key ?: return
            // The message body starts with app, device and city details for the support team.
            emailSender.send(
                "support@mail.example",
                deviceInfo.run {
                    "\n\nApp version: ${version()}" +
                    "\nDevice: $device" +
                    "\nOS: $osName/$osVersion" +
                    "\nCity: $cityName"
                }
            )
        }

        // Reports only whether the city has any items, so the state holds a flag rather than the
        // list.
        private fun checkNotEmpty() =
            appInfoProvider.observeItem(cityId)
                .map { it.isNotEmpty() }
                .map(MenuMessage::Static)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        // Starts with one read of imagePath() before any update arrives, so the store gets a logo
        // path at startup instead of waiting for the first change; each later update reads the
        // path again.
        private fun loadCityName() =
            cityNameSource.getEventFlow()
                // Emits once up front so the path is read before the first update.
                .onStart { emit(Unit) }
                .map { cityNameSource.getCachedPath() }
                .map(MenuMessage::Logo)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        // Null cities are dropped, so the name in the state keeps its last value while no city is
        // selected.
        private fun mapCityName() =
            cityRepository.city
                .filterNotNull()
                .map { it.name }
                .map(MenuMessage::City)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
    }

    private sealed interface MenuMessage {

        data class Alert(val count: Int) : MenuMessage

        data class City(val name: String) : MenuMessage

        data class Logo(val filePath: String?) : MenuMessage

        data class Static(val contains: Boolean) : MenuMessage
    }

    /**
     * Each message type sets exactly one field and leaves the rest of the state unchanged.
     */
    private object MenuReducer : Reducer<MenuComponent.State, MenuMessage> {

        override fun MenuComponent.State.reduce(msg: MenuMessage): MenuComponent.State = when (msg) {
            is MenuMessage.City -> copy(msg.name, isStatic, logoPath, alerts)
            is MenuMessage.Static -> copy(cityName, msg.contains, logoPath, alerts)
            is MenuMessage.Logo -> copy(cityName, isStatic, msg.filePath, alerts)
            is MenuMessage.Alert -> copy(cityName, isStatic, logoPath, msg.count)
        }
    }

    /**
     * The returned store takes its behaviour from the created store by delegation; every call to
     * this builds a new store with fresh subscriptions.
     */
    fun newStore(): MenuComponent =
        object : MenuComponent, Store<MenuComponent.Event, MenuComponent.State, Any> by storeFactory.create(
            name = "MenuStore",
            initialState = MenuComponent.State(null, false, null, 0, null),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::FeedbackHandler,
            reducer = MenuReducer,
        ) {}
}
