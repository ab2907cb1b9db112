/*
 * Builds an MVIKotlin store, bound to a per-city Koin scope, that streams route alerts to the UI.
 * An Observe intent combines the repository's alert flow with the language state, filters and
 * translates each alert, and dispatches the item list; the reducer wraps that list in a new State.
 * A Clear intent cancels the subscription. The only state the actor keeps between intents is
 * observeCoroutine, and each Observe replaces the previous subscription.
 */
package app.route.alert

import app.alert.AlertEntity
import app.alert.status.activeWithin
import app.data.Alert
import app.data.city.cityCheckout
import app.pages2.AlertRepository
import app.time.SyncTime
import app.time.SyncTimeProvider
import app.util.geo.firstValueOf
import app.state.Store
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
import locale.LanguageManager
import locale.LanguageManager.LanguageState
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RouteAlertComponent(cityId: Int) : KoinScopeComponent {
  /**
   * Every inject below resolves against this scope, which cityCheckout derives from cityId.
   */
  override val scope: Scope by cityCheckout(cityId)
  private val storeFactory: StoreFactory by inject()
  private val alertRepository: AlertRepository by inject()
  private val localeSource: LanguageManager by inject()

  fun createStore(): RouteAlertStoreApi = RouteAlertStore()

  inner class RouteAlertStore : RouteAlertStoreApi,
    Store<RouteAlertStoreApi.Intent, RouteAlertStoreApi.State, Nothing> by storeFactory.create(
      name = "RouteAlertStore",
      initialState = RouteAlertStoreApi.State(),
      executorFactory = { RouteAlertActor() },
      reducer = { RouteAlertStoreApi.State(it) },
    )

  inner class RouteAlertActor :
    CoroutineExecutor<RouteAlertStoreApi.Intent, Nothing, RouteAlertStoreApi.State, List<RouteAlertStoreApi.Item>, Nothing>() {
    private var observeCoroutine: Job? = null

    override fun executeIntent(intent: RouteAlertStoreApi.Intent) {
      // Launching lets handleIntent suspend on cancelAndJoin without blocking executeIntent.
      scope.launch { handleIntent(intent) }
    }

    private suspend fun handleIntent(
      intent: RouteAlertStoreApi.Intent,
    ) = when (intent) {
      RouteAlertStoreApi.Intent.Observe -> observeAlerts()
      RouteAlertStoreApi.Intent.Clear -> clearAlerts()
    }

    private suspend fun observeAlerts() {
      // Stop the previous subscription before starting a new one
      observeCoroutine?.cancelAndJoin()
      // combine re-emits when either source emits, so a language change rebuilds the whole list
      // with new translations. The first flowOn moves the combining and filtering to Default,
      // while dispatch stays on Main.
      observeCoroutine = combine(
        alertRepository.alerts(),
        localeSource.state,
        ::collectAlerts,
      )
        .flowOn(Dispatchers.Default)
        .onEach { dispatch(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
    }

    private suspend fun clearAlerts() {
      // Joining waits until the old collector has stopped, so it dispatches nothing after Clear.
      observeCoroutine?.cancelAndJoin()
      observeCoroutine = null
    }

    private fun collectAlerts(
      alerts: List<Alert>,
      locale: LanguageState,
    ): List<RouteAlertStoreApi.Item> {
      // Takes one time snapshot per emission, so every alert in a list is judged against the same
      // moment.
      val time = SyncTimeProvider.get()
      return alerts.mapNotNull { alert -> alert.buildAlert(time, locale) }
    }

    @Suppress("ReturnCount")
    private fun Alert.buildAlert(
      time: SyncTime,
      locale: LanguageState,
    ): RouteAlertStoreApi.Item? {
      // An alert is dropped when it is inactive at that time.
      if (!activeWithin(time)) return null

      // ifEmpty returns from buildAlert itself, so an alert with no recognised entity type is also
      // dropped.
      val entitiesTypes = entities
        .mapNotNull { AlertEntity.toTypeId(it) }
        .ifEmpty { return null }

      // The title is looked up with the locale's language, region and "en". A null result drops
      // the alert instead of showing an empty text.
      val alertTextTranslation = title.firstValueOf(
        locale.language,
        locale.region,
        "en",
      ) ?: return null

      return RouteAlertStoreApi.Item(alertTextTranslation, entitiesTypes)
    }
  }
}
