package app.valvotor

import app.valvotor.api.ValvoTorComponent
import app.dialog6.ListDialog
import ui.selection.ListPresenter
import app.dialog.DialogComponent
import app.resources.StringRes
import app.resources.checkedTitle
import app.resources.typeTitle
import app.retained.ComponentBase
import app.strings.StringProvider
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class ValvoTorComponentImpl(
    context: ComponentContext,
    private val configId: Int,
    private val onBack: () -> Unit,
) : ComponentBase(context), ValvoTorComponent {

    /**
     * The store lives in instanceKeeper, so it survives configuration changes while this component
     * is recreated.
     */
    private val store = instanceKeeper.getStore { ValvoTorStoreFactory(configId).create() }

    private val strings: StringProvider by inject()

    private val mutableState = MutableValue(ValvoTorComponent.State())

    private val slotNavigator = SlotNavigation<Config>()

    init {
        // State is mirrored only between resume and pause; while paused, mutableState keeps the
        // last value.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Mapping runs on Dispatchers.Default because toState resolves strings and joins
            // transport names.
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
        }
    }

    override val screenName: String = "compile_settings"

    override val state: Value<ValvoTorComponent.State> = mutableState

    /**
     * A null serializer means an open dialog is not saved across process death; back presses close
     * it first.
     */
    override val dialogSlot: Value<ChildSlot<*, DialogComponent>> =
        childSlot(source = slotNavigator, serializer = null, handleBackButton = true, childFactory = ::factory)

    private fun factory(config: Config, componentContext: ComponentContext): DialogComponent = when (config) {
        Config.Transport -> createTransportChild()
        Config.Type      -> createTypeChild()
    }

    private fun toState(state: ValvoTorStore.State): ValvoTorComponent.State {
        val typeText = strings.getString(typeTitle(state.type))
        val isChecked = state.isChecked
        val checkedText = strings.getString(checkedTitle(state.isChecked))
        val selected = state.selectedTransports
        // No selection means every transport is included
        val transportsText = if (selected == null) {
            strings.getString(StringRes.allTransports)
        } else {
            // Names follow the order of state.transports, not the selection order; an empty
            // selection yields an empty string.
            state.transports.filter { selected.contains(it.key) }.map { it.value }.joinToString(", ")
        }
        return ValvoTorComponent.State(typeText, isChecked, checkedText, transportsText)
    }

    private fun createTransportChild(): DialogComponent = ListDialog(
        slotNavigator::dismiss,
        { transports ->
            store.accept(ValvoTorStore.Intent.SelectTransports(transports))
            // The selection intent is sent before dismissing, so it reaches the store even though
            // the dialog is destroyed.
            slotNavigator.dismiss()
        },
        store.state.transports,
        store.state.selectedTransports,
    )

    private fun createTypeChild(): DialogComponent = ListPresenter(
        store.state.type,
        slotNavigator::dismiss,
        { type ->
            store.accept(ValvoTorStore.Intent.SelectType(type))
            slotNavigator.dismiss()
        },
        strings,
    )

    override fun onRefresh() {
        store.accept(ValvoTorStore.Intent.Refresh)
    }

    override fun onChoice() {
        slotNavigator.activate(Config.Transport)
    }

    override fun onBack() {
        onBack.invoke()
    }

    override fun type() {
        slotNavigator.activate(Config.Type)
    }

    /**
     * Only one dialog can be shown at a time; activating another replaces the current one.
     */
    private sealed interface Config {
        data object Transport : Config
        data object Type : Config
    }
}
