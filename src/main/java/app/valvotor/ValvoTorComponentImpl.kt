/*
 * Connects an MVIKotlin store of route search options to a Decompose screen and its dialogs. While
 * the lifecycle is resumed, store states are mapped off the main thread into display text and
 * pushed into a MutableValue that the UI observes. User actions either send SearchOption intents
 * to the store or open one of two dialogs in a child slot. Each dialog reads the store's current
 * state when it is created. On a pick, it sends an intent and then dismisses the slot.
 */
package app.valvotor

import app.valvotor.api.ValvoTorComponent
import app.transfer.TransferView
import ui.selection.SelectionPresenter
import ui.selection.ListPresenter
import app.dialog.DialogComponent
import app.registry.FieldRegistry
import app.resources.checkedTitle
import app.resources.typeTitle
import app.component.ComponentBase
import app.strings.StringProvider
import app.settings.model.RoutePriority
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
) : ComponentBase(context), TransferView {

    /**
     * The store is created once per instance keeper, so a recreated component for the same screen
     * reuses it, including the configId it was first built with.
     */
    private val store = instanceKeeper.getStore { ValvoTorModule(configId).create() }

    private val strings: StringProvider by inject()

    private val mutableState = MutableValue(ValvoTorComponent.State())

    private val slotNavigator = SlotNavigation<Config>()

    init {
        // Updates flow only between resume and pause; while paused, mutableState keeps the last
        // mapped state.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
        }
    }

    override val screenName: String = "compile_settings"

    override val state: Value<ValvoTorComponent.State> = mutableState

    /**
     * With a null serializer, the open dialog is not saved and restored with the component state.
     */
    override val dialogSlot: Value<ChildSlot<*, DialogComponent>> =
        childSlot(source = slotNavigator, serializer = null, handleBackButton = true, childFactory = ::factory)

    private fun factory(config: Config, componentContext: ComponentContext): DialogComponent = when (config) {
        Config.Transport -> createTransportChild()
        Config.Type      -> createTypeChild()
    }

    /**
     * Turns store state into ready-to-show strings; for example, transports [3, 1] with
     * transportMap {1: Bus, 2: Tram, 3: Ferry} gives "Bus, Ferry", in map order rather than
     * selection order.
     */
    private fun toState(state: RouteSearchContract.SearchState): ValvoTorComponent.State {
        val typeText = strings.getString(typeTitle(state.type))
        val isChecked = state.transfers
        val checkedText = strings.getString(checkedTitle(state.transfers))
        val selected = state.transports
        // No selection means every transport is included
        val transportsText = if (selected == null) {
            strings.getString(FieldRegistry.allTransports)
        } else {
            state.transportMap.filter { selected.contains(it.key) }.map { it.value }.joinToString(", ")
        }
        return ValvoTorComponent.State(typeText, isChecked, checkedText, transportsText)
    }

    /**
     * The dialog gets the full transport map and the current selection; the result is cast to
     * List<Int>? and sent as a TransportOption before the slot closes.
     */
    private fun createTransportChild(): DialogComponent = SelectionPresenter(
        slotNavigator::dismiss,
        { transports ->
            store.accept(RouteSearchContract.SearchOption.TransportOption(transports as List<Int>?))
            slotNavigator.dismiss()
        },
        store.state.transportMap,
        store.state.transports,
    )

    private fun createTypeChild(): DialogComponent = ListPresenter(
        store.state.type,
        slotNavigator::dismiss,
        { type ->
            store.accept(RouteSearchContract.SearchOption.TypeOption(type as RoutePriority))
            slotNavigator.dismiss()
        },
        strings,
    )

    override fun onRefresh() {
        // TransfersOption carries no value, so the store derives the new transfers setting from
        // its own state.
        store.accept(RouteSearchContract.SearchOption.TransfersOption)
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

    private sealed interface Config {
        data object Transport : Config
        data object Type : Config
    }
}
