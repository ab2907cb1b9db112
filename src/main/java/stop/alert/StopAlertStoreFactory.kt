/*
 * Builds an MVIKotlin store whose state is the list of currently active stop alerts. A
 * CollectIntent starts a flow that combines the alert query with the language state. Each emission
 * maps the rows into AlertItems and dispatches the list, which the reducer stores as the new
 * state. A ClearIntent stops that flow.
 */
package stop.alert

import app.alert.AlertEntity
import app.data.Alert
import app.data.city.CityModule
import app.pages2.AppDatabase
import app.schedule2.TimetableFilter
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.util.geo.firstValueOf
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import locale.LanguageManager
import locale.LanguageManager.LanguageState
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import stop.alert.StopAlertStore.AlertItem
import stop.alert.StopAlertStore.Intent
import stop.alert.StopAlertStore.StopAlertState

class StopAlertStoreFactory(cityId: Int) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val store by inject<StoreFactory>()
    private val repository by inject<AppDatabase>()
    private val settings by inject<LanguageManager>()

    fun createStore(): StopAlertStore {
        return StopAlertStoreWrapper(this)
    }

    inner class StopAlertViewModel :
        CoroutineExecutor<Intent, Nothing, StopAlertState, List<AlertItem>, Nothing>() {
        private var job: Job? = null

        /**
         * Each intent runs in its own coroutine on the executor's scope, so intents are handled
         * asynchronously.
         */
        override fun executeIntent(intent: Intent) {
            scope.launch {
                processIntent(intent)
            }
        }

        private suspend fun processIntent(intent: Intent) {
            when (intent) {
                Intent.CollectIntent -> collectAlerts()
                Intent.ClearIntent -> clearJob()
            }
        }

        // Restarts collection: alerts are rebuilt whenever the pages or the language change.
        private suspend fun collectAlerts() {
            // Waiting for the old collection to cancel keeps only one collection dispatching, so a
            // repeated CollectIntent restarts rather than duplicates.
            job?.cancelAndJoin()
            // combine reruns the block when either the alert rows or the language emits, so titles
            // follow a language change.
            job = combine(repository.alertQueries.selectAll().asFlow().mapToList(Dispatchers.IO), settings.state) { alerts, language ->
                val time = Clock.System.now()
                val result = mutableListOf<AlertItem>()
                alerts.forEach { alert ->
                    val model = buildAlertModel(alert, time, language)
                    if (model != null) result += model
                }
                // The first flowOn runs this mapping on the default dispatcher, and the second
                // runs dispatch on the main one.
                result
            }.flowOn(Dispatchers.Default)
                .onEach { dispatch(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        // Returns null for inactive alerts, alerts without stop ids or without a title in any known language.
        private fun buildAlertModel(
            alert: Alert,
            now: Instant,
            language: LanguageState
        ): AlertItem? {
            // If every entity fails to parse, the id list is empty and the alert is dropped.
            if (!TimetableFilter.hasActive(alert, now)) return null

            val globalStopIds = alert.entities
                .mapNotNull { AlertEntity.parseId(it) }
            if (globalStopIds.isEmpty()) return null

            // The title is looked up by language code, then locale, then English.
            val title = alert.title.firstValueOf(
                language.code,
                language.locale,
                "en"
            )
                ?: return null

            return AlertItem(title = title, globalStopIds = globalStopIds)
        }

        private suspend fun clearJob() {
            // After nulling, a later CollectIntent starts fresh, and clearing again does nothing.
            job?.cancelAndJoin()
            job = null
        }
    }

    /**
     * The reducer replaces the whole state with each dispatched list.
     */
    class StopAlertStoreWrapper(component: StopAlertStoreFactory) : StopAlertStore,
        Store<Intent, StopAlertState, Nothing> by component.store.create(
            name = "StopAlertStore",
            initialState = StopAlertState(),
            executorFactory = { component.StopAlertViewModel() },
            reducer = { StopAlertState(alerts = it) }
        )
}
