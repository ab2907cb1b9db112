/*
 * Runs location permission requests and privacy policy opening as an MVIKotlin store whose only
 * output is published navigation events, with Unit as state. Koin supplies the store factory, the
 * location access checker and the share service lazily. Each intent is launched in the executor's
 * coroutine scope and routed by type. A Request publishes OpenChoose when permission is missing,
 * and otherwise checks the current access state first.
 */
package app.permission.location

import app.media.LocationAccess
import app.permission.location.LocationPermissionStore.Event
import app.permission.location.LocationPermissionStore.Intent
import app.share.ShareService
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationPermissionStoreFactory : KoinComponent {

    private val store by inject<StoreFactory>()

    private val permissionUseCase by inject<LocationAccess>()

    private val policyRepository by inject<ShareService>()

    fun createComponent(): LocationPermissionStore = PermissionComponentImpl()

    /**
     * Each createComponent call builds a new store with no real state, so callers react only to
     * its events.
     */
    private inner class PermissionComponentImpl :
        LocationPermissionStore,
        Store<Intent, Unit, Event> by store.create(
            initialState = Unit,
            executorFactory = ::PermissionExecutor,
        )

    // ── Executor ─────────────────────────────────────────────────────────────

    private inner class PermissionExecutor :
        CoroutineExecutor<Intent, Nothing, Unit, Nothing, Event>() {

        override fun executeIntent(intent: Intent) {
            // Each intent gets its own coroutine, so the suspending permission and URL calls do
            // not block executeIntent.
            scope.launch {
                dispatchIntent(intent)
            }
        }

        private suspend fun dispatchIntent(intent: Intent) {
            when (intent) {
                Intent.Request.INSTANCE -> requestPermissionIfNeeded()
                Intent.OpenPrivacy.INSTANCE -> openPrivacyPolicy()
            }
        }

        private suspend fun openPrivacyPolicy() {
            policyRepository.openUrl("https://transit.example/privacy-policy")
        }

        private suspend fun requestPermissionIfNeeded() {
            val granted = permissionUseCase.hasLocationPermission()
            if (!granted) {
                publish(Event.OpenChoose.INSTANCE)
                return
            }
            onPermissionState()
        }

        private suspend fun onPermissionState() {
            val state = permissionUseCase.getState().value
            // Permission alone does not lead to OpenPredict: any access state other than Enable
            // also publishes OpenChoose.
            val event = if (state == LocationAccess.AccessState.Enable)
                Event.OpenPredict.INSTANCE
            else
                Event.OpenChoose.INSTANCE
            publish(event)
        }
    }
}
