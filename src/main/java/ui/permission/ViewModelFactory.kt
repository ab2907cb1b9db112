/*
 * Each create() builds a new store whose bootstrapper sends one Unit action. RequestExecutor
 * handles that action by requesting the notification permission in a coroutine, then publishing
 * FinishEvent as a label. The state stays Unit throughout. Because autoInit is false, nothing runs
 * until the caller inits the store.
 */
package ui.permission

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import permission.PermissionChecker
import permission.PermissionType
import ui.permission.NotificationPermissionViewModel.Event

/**
 * Builds the notification-permission view model: on init it asks for the permission, then
 * publishes Finish whatever the answer.
 */
class ViewModelFactory : KoinComponent {

    private val storeFactory by inject<StoreFactory>()

    private val permissionChecker by inject<PermissionChecker>()

    fun create(): NotificationPermissionViewModel = ViewModelImpl()

    private inner class ViewModelImpl :
        NotificationPermissionViewModel,
        Store<Unit, Unit, Event> by storeFactory.create(
            autoInit = false,
            initialState = Unit,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::RequestExecutor,
        )

    /**
     * The Nothing message type means the executor can only publish labels and never change state.
     */
    private inner class RequestExecutor : CoroutineExecutor<Unit, Unit, Unit, Nothing, Event>() {
        override fun executeAction(action: Unit) {
            scope.launch {
                permissionChecker.requestPermissions(PermissionType.NOTIFICATION)
                publish(Event.FinishEvent.INSTANCE)
            }
        }
    }
}
