/*
 * Turns login store states into a one-entry child stack and a dialog slot, and sends UI callbacks
 * back to the store as intents. The store is mapped to a Config on a background dispatcher, and
 * each result replaces the whole stack. The child factory builds one child per Config: idle gives
 * login and register callbacks, error gives a retry action, and success gives an account item. The
 * account item's remove opens the dialog, and the dialog's refresh notifies the store before
 * closing.
 */
package app.login

import app.action.ActionItem
import app.action.impl.DefaultActionItem
import app.component.ComponentBase
import app.playback.PlaybackCallbacks
import app.playback.PlaybackController
import app.playback.PlaybackItem
import ui.refresh.Refreshable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import app.dialog.DialogComponent
import com.fenlazo.shared.feature.login.api.LoginComponent
import dev.icerock.moko.resources.ImageResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class LoginComponentImpl(
    context: ComponentContext,
    private val onNavigation: () -> Unit,
    private val navigationImage: ImageResource,
) : ComponentBase(context), LoginComponent {

    /**
     * getStore keeps the store in the instance keeper, so createStore runs only when no store is
     * kept there yet.
     */
    private val store: LoginStore = instanceKeeper.getStore { createStore() }

    /**
     * Only the binder in init pushes configurations into this navigation.
     */
    private val output: StackNavigation<Config> = StackNavigation()
    /**
     * With Unit as the configuration, the slot holds either no dialog or one.
     */
    private val dialogEvents: SlotNavigation<Unit> = SlotNavigation()

    init {
        // Every store state replaces the whole stack with its matching configuration
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // With RESUME_PAUSE, states reach the stack only between resume and pause. For
            // example, SuccessState("a") becomes Config.Success("a") and replaces the stack with
            // an account item titled "a".
            store.states.map { it.toConfig() }.flowOn(Dispatchers.Default) bindTo {
                output.replaceAll(it)
            }
        }
    }

    override val route: String = "login"

    /**
     * stop hands control to the onNavigation callback, and getPlaybackState returns the image
     * given to the constructor.
     */
    override val dialog: PlaybackController = object : PlaybackController {
        override fun stop() {
            onNavigation()
        }

        override fun getPlaybackState() = navigationImage
    }

    /**
     * A null serializer means the dialog's open state is not saved with the component state.
     */
    override val dialogSlot: Value<ChildSlot<*, DialogComponent>> = childSlot(
        source = dialogEvents,
        serializer = null,
        childFactory = ::dialogFactory,
    )

    /**
     * Back presses are left to the parent because handleBackButton is false. Without a serializer,
     * a recreated stack starts at Empty until the store state is applied again.
     */
    override val childSlot: Value<ChildStack<*, LoginComponent.Child>> = childStack(
        source = output,
        serializer = null,
        initialConfiguration = Config.Empty,
        handleBackButton = false,
        childFactory = ::factory,
    )

    private sealed interface Config {
        data object Empty : Config
        data class Success(val name: String) : Config
        data class Error(val message: String?) : Config
    }

    private fun dialogFactory(
        unit: Unit,
        childComponentContext: ComponentContext,
    ): DialogComponent = object : Refreshable {
        // Closes the dialog without telling the store.
        override fun dismiss() {
            dialogEvents.dismiss()
        }

        // The store gets DialogDismissed before the slot closes.
        override fun refresh() {
            store.accept(LoginStore.Intent2.DialogDismissed)
            dialogEvents.dismiss()
        }
    }

    private fun factory(
        config: Config,
        childContext: ComponentContext,
    ): LoginComponent.Child {
        return when (config) {
            Config.Empty -> LoginComponent.Child.Callbacks(loginCallbacks())
            is Config.Error -> LoginComponent.Child.ActionChild(
                errorThrottleComponent(config)
            )
            is Config.Success -> LoginComponent.Child.ItemChild(accountComponent(accountName = config.name))
        }
    }

    /**
     * Every store state maps to exactly one Config, so the stack never holds more than one child.
     */
    private fun LoginStore.State.toConfig(): Config {
        return when (this) {
            LoginStore.State.IdleState -> Config.Empty
            is LoginStore.State.ErrorState -> Config.Error(message = message)
            is LoginStore.State.SuccessState -> Config.Success(name)
        }
    }

    private fun errorThrottleComponent(
        config: Config.Error,
    ): ActionItem {
        // The title may be null because ErrorState carries a nullable message.
        return DefaultActionItem(
            title = config.message,
            playback = { store.accept(LoginStore.Intent2.Retry) },
        )
    }

    private fun loginCallbacks(): PlaybackCallbacks {
        return object : PlaybackCallbacks {
            override fun login() {
                store.accept(LoginStore.Intent2.LoginClicked)
            }

            override fun register() {
                store.accept(LoginStore.Intent2.RegisterClicked)
            }
        }
    }

    private fun createStore(): LoginStore = LoginStoreFactory().createStore()

    private fun accountComponent(accountName: String): PlaybackItem {
        return object : PlaybackItem {
            override fun getTitle() = accountName
            override fun play() {
                store.accept(LoginStore.Intent2.AccountSelected)
            }

            override fun remove() {
                // Remove only opens the dialog; the store hears nothing until the dialog's refresh
                // runs.
                dialogEvents.activate(Unit)
            }
        }
    }
}
