/*
 * Adapts an MVIKotlin store to the SyncController interface for a Decompose component. The store
 * lives in the instance keeper, so it outlives configuration changes. Its states are copied into a
 * MutableValue that getState exposes. Sync and close are sent to the store as actions, while login
 * only runs the callback passed in.
 */
package app.login3

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import org.koin.core.component.KoinComponent
import app.sync2.SyncController

internal class LoginComponent(
    context: ComponentContext,
    private val openLogin: () -> Unit,
) : SyncController,
    ComponentContext by context,
    KoinComponent {

    private val model = instanceKeeper.getStore(SyncContract::class) {
        LoginStoreFactory().createStore()
    }

    private val mutableState = MutableValue<SyncController.SyncState>(SyncController.SyncState.Empty.INSTANCE)

    init {
        // States are copied only between resume and pause, so while paused getState keeps
        // returning the last state seen before the pause.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            model.states bindTo { state ->
                mutableState.value = state
            }
        }
    }

    override fun getState(): Value<SyncController.SyncState> = mutableState

    override fun login() {
        openLogin()
    }

    override fun requestSync() {
        model.accept(SyncContract.Action.RequestSync.INSTANCE)
    }

    override fun close() {
        model.accept(SyncContract.Action.Close.INSTANCE)
    }
}
