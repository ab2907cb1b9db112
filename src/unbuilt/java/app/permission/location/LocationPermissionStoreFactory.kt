package app.permission.location

import app.callback.AdaptiveIntentHandler
import app.media.LocationAccess
import app.permission.location.LocationPermissionStore.Event
import app.permission.location.LocationPermissionStore.Intent
import app.web.PolicyRepository
import com.arkivanov.mvikotlin.core.store.Store
import app.binding2.StoreFactory
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builds the location permission store; each createComponent call returns a new store with its own
 * executor.
 */
class LocationPermissionStoreFactory : KoinComponent {

    private val store by inject<StoreFactory>()

    private val permissionUseCase by inject<LocationAccess>()

    private val policyRepository by inject<PolicyRepository>()

    fun createComponent(): LocationPermissionStore = PermissionComponentImpl()

    private inner class PermissionComponentImpl :
        LocationPermissionStore,
        Store<Intent, Unit, Event> by store.create(
            initialState = Unit,
            executorFactory = ::PermissionExecutor,
        )

    // ── Executor ─────────────────────────────────────────────────────────────

    private inner class PermissionExecutor :
        AdaptiveIntentHandler<Intent, Unit, Event>() {

        // Every intent runs in its own coroutine, so two quick intents may finish and emit out of
        // order.
        override fun handleIntent(intent: Intent) {
            scope.launch {
                dispatchIntent(intent)
            }
        }

        private suspend fun dispatchIntent(intent: Intent) {
            when (intent) {
                Intent.Request -> requestPermissionIfNeeded()
                Intent.OpenPrivacy -> openPrivacyPolicy()
            }
        }

        private suspend fun openPrivacyPolicy() {
            policyRepository.openUrl("https://transit.example/privacy-policy")
        }

        // Without permission the chooser opens at once; with permission the access state still
        // decides between predict and chooser.
        private suspend fun requestPermissionIfNeeded() {
            val granted = permissionUseCase.hasLocationPermission()
            if (!granted) {
                emit(Event.OpenChoose)
                return
            }
            onPermissionState()
        }

        private suspend fun onPermissionState() {
            // Reads the current state once instead of observing it, so later changes do not emit
            // again.
            val state = permissionUseCase.getState().value
            // Any state other than Enabled, including an unknown one, falls back to the chooser.
            val event = if (state == LocationAccess.AccessState.Enabled)
                Event.OpenPredict
            else
                Event.OpenChoose
            emit(event)
        }
    }
}
