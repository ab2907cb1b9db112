/*
 * Builds one city's AlertStore. The store bootstraps once; its executor then starts a title store
 * and combines three flows: the Alert table, the language and the title store's states. Any change
 * rebuilds the whole state, which is dispatched and passed through unchanged by the reducer.
 * Intents find an alert in the current state by route and alert id. Open hands the alert's url to
 * the share service. Close writes the alert's entities back with this route's entity marked
 * reviewed. The executor owns the title store and disposes it with itself.
 */
package app.route.alert

import app.alert.AlertEntity
import app.alert.AlertPeriod
import app.alert.AlertTargetType
import app.data.city.CityModule
import app.pages2.AppDatabase
import app.share.ShareService
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import locale.LanguageManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Builds the store of the alerts of the city [cityId] that name a route: each route's alert title
 * (the first commit's [RouteAlertComponent]) and, for its banner, the alerts that last, over the
 * Alert table.
 */
class RouteAlertsStoreFactory(private val cityId: Int) : KoinScopeComponent {
    /**
     * The Koin scope is the city's, so everything injected below is resolved from cityId's scope.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    /**
     * by inject is lazy: each dependency is resolved the first time the executor uses it.
     */
    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val language: LanguageManager by inject()
    private val share: ShareService by inject()

    /**
     * Every call builds a new store with its own executor and title store; disposing the store
     * disposes both.
     */
    fun createStore(): AlertStore =
        object : AlertStore, Store<AlertStore.Intent, AlertStore.State, Nothing> by storeFactory.create(
            name = "RouteAlertsStore",
            initialState = AlertStore.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<AlertStore.State, AlertStore.State> { it },
        ) {}

    /**
     * Messages and states are the same type: the executor computes complete states and the reducer
     * only swaps them in.
     */
    private inner class Executor : CoroutineExecutor<AlertStore.Intent, Unit, AlertStore.State, AlertStore.State, Nothing>() {
        /**
         * Created with the executor, so each AlertStore has its own title store.
         */
        private val titles = RouteAlertComponent(cityId).createStore()

        // A route's title is that of the first current alert that names it; its banner's alerts are
        // those with a period still to end, their texts in the app's language (else English, else any).
        @Suppress("UNCHECKED_CAST")
        override fun executeAction(action: Unit) {
            // Observe is sent first so the title store starts reading; combine emits only after
            // all three flows have produced a value.
            titles.accept(RouteAlertStoreApi.Intent.Observe)
            // Any later change to the table, the language or the titles recomputes everything from
            // scratch.
            combine(database.alertQueries.selectAll().asFlow().mapToList(Dispatchers.IO), language.state, titles.states) { alerts, lang, current ->
                val now = Clock.System.now()
                val byRoute = mutableMapOf<Int, String>()
                // putIfAbsent keeps the first title per route: if A names routes 3 and 5 and B
                // names 5, both 3 and 5 get A's title.
                current.items.forEach { item -> item.entitiesTypes.forEach { byRoute.putIfAbsent(it, item.title) } }
                val items = mutableMapOf<Int, MutableList<AlertStore.Item>>()
                // Only alerts with a period ending after now are kept; an alert with no periods at
                // all is dropped.
                alerts.filter { alert -> (alert.periods as List<AlertPeriod>).any { it.finish > now } }.forEach { alert ->
                    val title = (alert.title as Map<String, String>).inLanguage(lang) ?: return@forEach
                    val entities = alert.entities as List<AlertEntity>
                    // The body and url come out null when their maps are empty.
                    val item = AlertStore.Item(alert.id, title, (alert.body as Map<String, String>).inLanguage(lang), (alert.url as Map<String, String>).inLanguage(lang), entities)
                    // Entities that toTypeId maps to null name no route and add nothing; every
                    // route id that remains gets this same Item.
                    entities.mapNotNull { AlertEntity.toTypeId(it) }.forEach { routeId ->
                        items.getOrPut(routeId) { mutableListOf() }.add(item)
                    }
                }
                AlertStore.State(byRoute, items)
            }.onEach { dispatch(it) }.launchIn(scope)
        }

        /**
         * The coroutines started in scope, the combine among them, are cancelled by
         * super.dispose().
         */
        override fun dispose() {
            // The title store was created by this executor, so it is disposed here.
            titles.dispose()
            super.dispose()
        }

        // The text in the app's language, else English, else any.
        private fun Map<String, String>.inLanguage(lang: LanguageManager.LanguageState): String? =
            this[lang.code] ?: this[lang.locale] ?: this["en"] ?: values.firstOrNull()

        /**
         * If the route has no banner alerts, or none has this id, either intent does nothing.
         */
        override fun executeIntent(intent: AlertStore.Intent) {
            when (intent) {
                is AlertStore.Intent.Open -> {
                    // Also stops when the alert has no url.
                    val url = state().items[intent.routeId]?.firstOrNull { it.id == intent.alertId }?.url ?: return
                    // Launched in the executor's scope, so disposing the store cancels an open
                    // still under way.
                    scope.launch { share.openUrl(url) }
                }
                is AlertStore.Intent.Close -> {
                    val banner = state().items[intent.routeId]?.firstOrNull { it.id == intent.alertId } ?: return
                    val entities = banner.entities.map {
                        // Only the entity that targets this route is changed; copy keeps its name,
                        // type and value and sets the fourth field to true, and every other entity
                        // keeps its flag.
                        if (it.type == AlertTargetType.ROUTE.key && it.value.toIntOrNull() == intent.routeId) it.copy(it.name, it.type, it.value, true) else it
                    }
                    // The state is not changed here; the write makes the Alert table flow emit
                    // again, and the next state is built from the stored entities.
                    scope.launch { withContext(Dispatchers.IO) { database.alertQueries.updateEntities(entities, banner.id) } }
                }
            }
        }
    }
}
