/*
 * Coordinates a card screen around the CardManager store: the pager sends Select commands, and
 * while the screen is resumed each store state is mapped to a sheet config and replaces the
 * bottom-sheet stack. Dialogs share a single slot, so options, rename, delete and replenish
 * replace one another rather than stacking. The options dialog opens rename or delete by
 * activating a new config in the same slot. Dialog actions send a command to the store and then
 * dismiss the slot.
 */
package app.transit.kyiv3

import app.dialog6.DialogComponent
import app.dialog6.RenameCollectionComponent
import app.pager2.PageSelector
import app.transit.cards.DetailsComponent
import app.transit.cards.EntryComponent
import app.transit.cards.OptionsComponent
import app.transit.cards.PagerCallbacks
import app.transit.cards.PagerComponent
import transit.kyiv.DefaultTransitComponent
import app.transit.history.HistoryComponent
import app.transit.history.impl.DefaultHistoryComponent
import app.transit.kyiv.api.TransitKyivComponent
import app.transit.kyiv2.CardManager
import app.transit.kyiv.TransitReplenishKyivComponent
import cards.CardsComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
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
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * openMenu and openInsert are handed in by the parent; store is shared by the pager, details, the
 * sheet binding and every dialog.
 */
internal class TransitKyivComponentImpl(
    context: ComponentContext,
    private val openMenu: () -> Unit,
    private val openInsert: () -> Unit,
    private val store: CardManager,
) : CardsComponent, ComponentContext by context {

    /**
     * Only the init binding pushes to this navigator, and always through replaceAll, so the sheet
     * stack holds exactly one entry.
     */
    private val stackNavigator = StackNavigation<SheetConfig>()
    /**
     * Activating a config replaces any dialog already shown, so Options can turn into Delete or
     * Rename in place.
     */
    private val slotNavigatorRef = SlotNavigation<DialogConfig>()

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Mapping runs on Dispatchers.Default. For example, if selectIndex is 1 and that
            // card's number is "A", the stack becomes History("A"); if the index is out of range,
            // it becomes None.
            store.states.map(::toBottomSheetConfig).flowOn(Dispatchers.Default) bindTo { config ->
                stackNavigator.replaceAll(config)
            }
        }
    }

    override val pagerCallbacks: PagerCallbacks = object : PagerCallbacks {
        override fun onMenuClicked() = openMenu()
        override fun onOptionsClicked() = openOptionsForSelected()
    }

    /**
     * The pager gets its own child context, the constant 185 and a flow of the item count, and it
     * turns a chosen index into a Select command.
     */
    override val pager: PagerComponent = PageSelector(
        childContext("pager"),
        185,
        store.states.map { state -> state.items.size }
    ) { index ->
        store.accept(CardManager.Command.Select(index))
    }

    /**
     * Details uses the same store, and openReplenish is passed as the callback that opens the
     * replenish dialog.
     */
    override val details: DetailsComponent = DefaultTransitComponent(
        childContext("details"),
        ::openReplenish,
        store
    )

    /**
     * A null serializer means the sheet configs are not saved; handleBackButton false leaves back
     * presses to other handlers.
     */
    override val sheetStack: Value<ChildStack<*, TransitKyivComponent.Child>> =
        childStack(
            source = stackNavigator,
            serializer = null,
            initialConfiguration = SheetConfig.None,
            handleBackButton = false,
            childFactory = ::sheetFactory
        )

    /**
     * Back presses close the active dialog; as with the sheets, the configs are not saved.
     */
    override val dialogSlot: Value<ChildSlot<*, DialogComponent>> = childSlot(
        source = slotNavigatorRef,
        serializer = null,
        handleBackButton = true,
        childFactory = ::dialogFactory
    )

    private fun openOptionsForSelected() {
        val state = store.state
        // An empty list or an out-of-range selectIndex gives null, so no dialog opens.
        val current = state.items.getOrNull(state.selectIndex) ?: return
        slotNavigatorRef.activate(DialogConfig.Options(current.number))
    }

    private fun openReplenish() {
        val state = store.state
        val current = state.items.getOrNull(state.selectIndex) ?: return
        // The same guard as for options, so replenish only opens for a card that exists.
        slotNavigatorRef.activate(DialogConfig.Replenish(current.number))
    }

    private fun sheetFactory(
        config: SheetConfig,
        componentContext: ComponentContext,
    ): TransitKyivComponent.Child = when (config) {
        is SheetConfig.History -> {
            TransitKyivComponent.Child.History(createHistoryComponent(config, componentContext))
        }
        is SheetConfig.None -> {
            TransitKyivComponent.Child.None
        }
    }

    /**
     * Each History config yields its own history component, keyed by the card number.
     */
    private fun createHistoryComponent(config: SheetConfig.History, parent: ComponentContext): HistoryComponent {
        return DefaultHistoryComponent(
            parent,
            config.number
        )
    }

    private fun toBottomSheetConfig(state: CardManager.State): SheetConfig {
        val card = state.items.getOrNull(state.selectIndex)
        // A missing card, or a card with a null number, yields None.
        return card?.number?.let(SheetConfig::History) ?: SheetConfig.None
    }

    private fun dialogFactory(
        config: DialogConfig,
        componentContext: ComponentContext,
    ): DialogComponent = when (config) {
        is DialogConfig.Options -> createOptionsComponent(config.number)
        is DialogConfig.Rename -> createCollectionDialog(config.number)
        is DialogConfig.Delete -> createEntryComponent(config.number)
        is DialogConfig.Replenish -> createConfirmDialog(componentContext, config.number)
    }

    private fun createOptionsComponent(number: String): OptionsComponent {
        return object : OptionsComponent {
            override fun onDeleteClicked() {
                slotNavigatorRef.activate(DialogConfig.Delete(number))
            }

            override fun onRenameClicked() {
                slotNavigatorRef.activate(DialogConfig.Rename(number))
            }

            /**
             * The Update command is sent before the dialog closes.
             */
            override fun onRefreshClicked() {
                store.accept(CardManager.Command.Update(number))
                slotNavigatorRef.dismiss()
            }

            override fun onInsertClicked() {
                // The options dialog is dismissed before the parent's insert callback runs.
                slotNavigatorRef.dismiss()
                openInsert()
            }

            override fun dismiss() {
                // Close the slot only while the options dialog is still the active one
                val current = dialogSlot.value.child?.configuration
                // If Delete or Rename has already replaced the options dialog, a late dismiss from
                // options would otherwise close the new dialog.
                if (current is DialogConfig.Options) {
                    slotNavigatorRef.dismiss()
                }
            }
        }
    }

    private fun createCollectionDialog(number: String): RenameCollectionComponent {
        return object : RenameCollectionComponent {
            private val title =
                store.state.items.first { it.number == number }.name

            override fun initialName(): String = title

            override fun onRename(name: String) {
                store.accept(CardManager.Command.Rename(number, name))
                slotNavigatorRef.dismiss()
            }

            override fun dismiss() {
                slotNavigatorRef.dismiss()
            }
        }
    }

    private fun createEntryComponent(number: String): EntryComponent {
        return object : EntryComponent {
            /**
             * The card number the delete dialog acts on.
             */
            override val number: String = number

            override fun remove() {
                store.accept(CardManager.Command.Remove(number))
                slotNavigatorRef.dismiss()
            }

            override fun dismiss() {
                slotNavigatorRef.dismiss()
            }
        }
    }

    private fun createConfirmDialog(context: ComponentContext, number: String): TransitReplenishKyivComponent {
        return TransitReplenishKyivComponent(
            context,
            number,
            slotNavigatorRef::dismiss
        )
    }

    /**
     * None is the initial sheet; History carries the selected card's number.
     */
    private sealed interface SheetConfig {
        data object None : SheetConfig

        data class History(
            val number: String,
        ) : SheetConfig
    }

    /**
     * Every dialog is keyed by a card number, and data-class equality compares configs by that
     * number.
     */
    private sealed interface DialogConfig {
        data class Delete(val number: String) : DialogConfig
        data class Rename(val number: String) : DialogConfig
        data class Options(val number: String) : DialogConfig
        data class Replenish(val number: String) : DialogConfig
    }
}
