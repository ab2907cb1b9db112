package app.route.alert

import app.alert.AlertEntity
import app.alert.AlertPeriod
import app.alert.AlertTargetType
import app.data.city.CityModule
import app.pages2.AppDatabase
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
import kotlinx.datetime.Clock
import locale.LanguageManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/** Builds the store of the alerts of the city [cityId] that name a route, over its Alert table. */
class RouteAlertsStoreFactory(cityId: Int) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val language: LanguageManager by inject()

    fun createStore(): AlertStore =
        object : AlertStore, Store<Nothing, AlertStore.State, Nothing> by storeFactory.create(
            name = "RouteAlertsStore",
            initialState = AlertStore.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<AlertStore.State, AlertStore.State> { it },
        ) {}

    private inner class Executor : CoroutineExecutor<Nothing, Unit, AlertStore.State, AlertStore.State, Nothing>() {
        // An alert counts while one of its periods lasts; its title is in the app's language (else English, else any).
        @Suppress("UNCHECKED_CAST")
        override fun executeAction(action: Unit) {
            combine(database.alertQueries.selectAll().asFlow().mapToList(Dispatchers.IO), language.state) { alerts, lang ->
                val now = Clock.System.now()
                val byRoute = mutableMapOf<Int, String>()
                alerts.filter { alert -> (alert.periods as List<AlertPeriod>).any { it.finish > now } }.forEach { alert ->
                    val titles = alert.title as Map<String, String>
                    val title = titles[lang.code] ?: titles[lang.locale] ?: titles["en"] ?: titles.values.firstOrNull() ?: return@forEach
                    (alert.entities as List<AlertEntity>)
                        .filter { it.type == AlertTargetType.ROUTE.key }
                        .mapNotNull { it.value.toIntOrNull() }
                        .forEach { byRoute.putIfAbsent(it, title) }
                }
                AlertStore.State(byRoute)
            }.onEach { dispatch(it) }.launchIn(scope)
        }
    }
}
