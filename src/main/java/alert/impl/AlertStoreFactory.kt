/*
 * Builds the alerts MVIKotlin store inside a Koin scope tied to one city, and takes its store
 * factory, database, language manager and share service from that scope. On bootstrap the executor
 * watches the Alert table and the app language together. Each time either changes, it turns every
 * row into a list item and replaces the whole state with Empty or Loaded. Intents read that state:
 * selecting an alert opens a loaded item's url, and Review marks every alert reviewed in the
 * database, which the table watch then reports back.
 */
package alert.impl

import app.alert.AlertEntity
import app.alert.AlertPeriod
import app.alert.AlertTargetType
import app.data.Alert
import app.data.city.CityModule
import app.pages2.AppDatabase
import app.share.ShareService
import app.timetable2.TimetableView
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import locale.LanguageManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/** Builds the alerts store of the city [cityId] over its Alert table. */
internal class AlertStoreFactory(cityId: Int) : KoinScopeComponent {
    /**
     * Every inject below resolves in this city's scope from CityModule.cityFlow.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val language: LanguageManager by inject()
    private val share: ShareService by inject()

    fun createStore(): AlertStore =
        object : AlertStore, Store<AlertStore.Intent, AlertStore.State, Nothing> by storeFactory.create(
            name = "AlertStore",
            initialState = AlertStore.State.Loading,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<AlertStore.State, AlertStore.State> { it },
        ) {}

    private inner class Executor : CoroutineExecutor<AlertStore.Intent, Unit, AlertStore.State, AlertStore.State, Nothing>() {
        /**
         * Set from the latest table emission; it lets Review skip the database write when nothing
         * is unread.
         */
        private var unread = false

        override fun executeAction(action: Unit) {
            val queries = database.alertQueries
            // combine runs again when either the query results or the language change, so
            // switching language relocalizes the list without a new query; the rows are read on
            // Dispatchers.IO.
            combine(queries.selectAll().asFlow().mapToList(Dispatchers.IO), language.state) { alerts, lang ->
                unread = alerts.any { !it.review }
                // One clock reading per emission, so every alert is checked against the same
                // instant; an alert whose period ends later drops out only on the next emission.
                val now = Clock.System.now()
                // mapNotNull leaves out alerts with no unfinished period or with no title in any
                // language.
                alerts.mapNotNull { it.toItem(now, lang) }
            }.onEach { items ->
                dispatch(if (items.isEmpty()) AlertStore.State.Empty else AlertStore.State.Loaded(items))
            }.launchIn(scope)
        }

        override fun executeIntent(intent: AlertStore.Intent) {
            when (intent) {
                is AlertStore.Intent.SelectIndex -> {
                    // Only a Loaded state can hold the item; with another state, an unknown id or
                    // a null url the intent does nothing.
                    val url = (state() as? AlertStore.State.Loaded)?.items?.firstOrNull { it.id == intent.index }?.url ?: return
                    scope.launch { share.openUrl(url) }
                }
                // Shown alerts are read: the menu's badge counts the ones not reviewed.
                AlertStore.Intent.Review -> if (unread) {
                    // Cleared before the write, so a second Review while the write runs does not
                    // write again; the next table emission sets it anew.
                    unread = false
                    // The update runs on Dispatchers.IO, off the executor's thread.
                    scope.launch { withContext(Dispatchers.IO) { database.alertQueries.markAllReviewed() } }
                }
            }
        }
    }

    // An alert is shown while one of its periods lasts, in the app's language (else English, else any).
    @Suppress("UNCHECKED_CAST")
    private fun Alert.toItem(now: Instant, lang: LanguageManager.LanguageState): AlertStore.Item? {
        // The first period not yet finished is taken, even one that has not started; for example,
        // periods ending yesterday and next week give the second one, and no such period hides the
        // alert.
        val period = (periods as List<AlertPeriod>).firstOrNull { it.finish > now } ?: return null
        // A title missing in every language drops the alert, while a missing body becomes an empty
        // description and a missing url leaves the item without a link.
        return AlertStore.Item(
            id = id,
            times = AlertStore.Times(period.start, period.finish),
            entity = entities.map { it.toRouteItem() },
            header = (title as Map<String, String>).localized(lang) ?: return null,
            description = (body as Map<String, String>).localized(lang).orEmpty(),
            url = (url as Map<String, String>).localized(lang),
        )
    }

    /**
     * For example, with code "de" and only "en" and "fr" keys the English text wins; an empty map
     * gives null.
     */
    private fun Map<String, String>.localized(lang: LanguageManager.LanguageState): String? =
        get(lang.code) ?: get(lang.locale) ?: get("en") ?: values.firstOrNull()

    /**
     * Target types are matched by their key, any other type keeps its name as an unknown item, and
     * stops get null for their first field.
     */
    private fun AlertEntity.toRouteItem(): TimetableView.RouteItem = when (type) {
        AlertTargetType.ROUTE.key -> TimetableView.RouteItem.TransportName(name)
        AlertTargetType.STOP.key -> TimetableView.RouteItem.Stop(null, name)
        else -> TimetableView.RouteItem.UnknownItem(name)
    }
}
