/*
 * Connects a card verification screen to its store. Each input call becomes a store action, and
 * while the component is resumed each store state is turned into a VerificationState held in a
 * Value that the UI reads. The store lives in the instance keeper, so it survives configuration
 * changes, while the Value is rebuilt with the component.
 */
package transit.insert

import app.data.TransitCard
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import dev.icerock.moko.resources.ImageResource
import transit.insert.TransitInsertKyivStore.Action
import transit.insert.TransitInsertKyivStore.Status
import transit.insert.api.TransitInsertKyivComponent
import ui.verification.VerificationContract.VerificationState

class TransitInsertComponent(
    context: ComponentContext,
    private val navigationImage: ImageResource,
    private val onNavigation: () -> Unit,
    private val onCreate: (TransitCard) -> Unit,
) : TransitInsertKyivComponent, ComponentContext by context {
    /**
     * getStore creates the store once per instance keeper, so the onCreate given to the first
     * instance is the one it keeps.
     */
    private val store = instanceKeeper.getStore { TransitInsertKyivStoreFactory(onCreate).create() }
    /**
     * Both flags stay false until the binding delivers the first mapped state.
     */
    private val _state = MutableValue(VerificationState(false, false))

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { _state.value = it }
        }
    }

    private val state: Value<VerificationState> = _state

    override fun getNavigationImage(): ImageResource = navigationImage

    override fun getState(): Value<*> = state

    /**
     * For example, Verified maps to (true, false), Progress maps to (false, true), and NotFound or
     * null maps to (false, false).
     */
    private fun toState(state: TransitInsertKyivStore.State): VerificationState =
        VerificationState(
            state.status is Status.Verified,
            state.status is Status.Progress,
        )

    override fun clear() {
        // The store is not reset here. Only the navigation callback runs.
        onNavigation()
    }

    override fun enterCode(code: String) {
        store.accept(Action.CodeEntered(code))
    }

    override fun enterPhone(number: String) {
        store.accept(Action.PhoneEntered(number))
    }

    override fun enterEmail(name: String) {
        // The argument becomes the card name carried by EmailEntered.
        store.accept(Action.EmailEntered(name))
    }

    override fun resendCode() {
        store.accept(Action.Resend)
    }
}
