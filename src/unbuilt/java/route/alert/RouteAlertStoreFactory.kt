/*
 * Builds an MVIKotlin store that lists the alerts for one route and location. On bootstrap the
 * executor combines the repository's alert flow with the current language state, keeps only alerts
 * that have not ended, match the location and have a localized title and body, and dispatches the
 * resulting list. The reducer replaces the state with each dispatched list. Intents act on items
 * already in state: Remove deletes through the gateway by URL, and Update marks the location's
 * entity as reviewed and saves it.
 */
package route.alert

import app.alert.AlertEntity
import app.data.Alert
import app.data.city.cityFlow
import app.flow2.AlertGateway
import app.pages2.AlertRepository
import app.schedule2.isNotEnded
import app.util.geo.firstValueOf
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import app.state.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import locale.LanguageManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

// ─────────────────────────────────────────────────────────────────────────────
// RouteAlertStoreFactory
// ─────────────────────────────────────────────────────────────────────────────

internal class RouteAlertStoreFactory(
    private val routeId: Int,
    private val locationId: Int,
) : KoinScopeComponent {

    /**
     * The injected members below resolve lazily from this scope, and every coroutine the executor
     * starts runs in it.
     */
    override val scope: Scope by cityFlow(routeId)

    private val _store    by inject<StoreFactory>()
    private val _pages     by inject<AlertRepository>()
    private val _locales  by inject<LanguageManager>()
    private val _gateway  by inject<AlertGateway>()

    // ── Executor ──────────────────────────────────────────────────────────────

    private inner class RouteAlertProcessor :
        CoroutineExecutor<ListContract.Action, Unit, ListContract.ListState, List<ListContract.ListItem>, Nothing>() {

        // SimpleBootstrapper(Unit) sends one action, so this collection is started once per store
        // and lives as long as the scope.
        override fun executeAction(action: Unit) {
            _pages.flow
                .combine(_locales.state) { raw, locale ->
                    val now = Clock.System.now()
                    // Time is read on each emission, so an alert that ends drops out only when the
                    // repository or the locale emits again.
                    raw.mapNotNull { alert -> buildAlertItem(alert, now, locale) }
                }
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        // Each intent gets its own coroutine, so two intents may run at the same time.
        override fun executeIntent(intent: ListContract.Action) { scope.launch { handleIntentType(intent) } }

        private suspend fun handleIntentType(action: ListContract.Action) {
            when (action) {
                is ListContract.Action.Remove -> _gateway.delete(state().items.find { it.id == action.id }?.url ?: return)
                is ListContract.Action.Update -> {
                    val item = state().items.find { it.id == action.id } ?: return
                    // Flag the entity of this location as reviewed before saving
                    _pages.save(action.id, item.entities.map { if (AlertEntity.matches(it, locationId)) it.copy(review = true) else it })
                }
            }
        }

        // ── Private helpers ───────────────────────────────────────────────────

        private fun buildAlertItem(alert: Alert, now: Instant, locale: LanguageManager.LanguageState): ListContract.ListItem? {
            // Ended alerts are skipped first, before any entity or text lookup.
            if (!isNotEnded(alert, now)) return null
            // The first entity matching locationId becomes the item's precise entity, and alerts
            // with no match are dropped.
            val matchedEntity = alert.entities.firstOrNull { AlertEntity.matches(it, locationId) } ?: return null
            // Lookup gets the locale code, the region and "en" as keys, and a null title or body
            // drops the whole alert.
            val title = alert.title.firstValueOf(locale.code, locale.region, "en")   ?: return null
            val body  = alert.body .firstValueOf(locale.code, locale.region, "en")   ?: return null
            return ListContract.ListItem(
                id       = alert.id,
                url      = alert.url.values.firstOrNull(),
                title    = title,
                body     = body,
                precise  = matchedEntity,
                entities = alert.entities,
                review   = alert.review,
            )
        }
    }

    // ── Store ─────────────────────────────────────────────────────────────────

    private inner class RouteAlertStoreWrapper : ListContract, Store<ListContract.Action, ListContract.ListState, Nothing> by _store.create(
        name = "RouteAlertStore",
        initialState = ListContract.ListState(),
        bootstrapper = SimpleBootstrapper(Unit),
        executorFactory = ::RouteAlertProcessor,
        reducer = { ListContract.ListState(it) },
    )

    // ── Factory output ────────────────────────────────────────────────────────

    fun createStore(): ListContract = RouteAlertStoreWrapper()
}
