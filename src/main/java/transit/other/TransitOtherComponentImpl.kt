/*
 * Wires one slot's card screen. A page selector takes its page count from the store's item count
 * and sends each selection back to the store as a Select intent. A details child sits alongside
 * it, and a single dialog slot is driven by a SlotNavigation. The options and replenish dialogs
 * open for the card at the store's current selectIndex, and every dialog identifies its card by
 * number. Dialog actions send Update, Remove or Rename intents and then dismiss the slot, while
 * the options dialog can swap itself for the rename or delete dialog in the same slot.
 */
package transit.other

import app.dialog.DialogComponent
import app.dialog6.TextDialog
import app.pager2.PageSelector
import cardlist.CardListStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import transit.other.api.OtherComponent
import transit.other.contract.Callbacks
import transit.other.contract.DetailsComponent
import transit.other.contract.ItemDialog
import transit.other.contract.OptionsDialog
import transit.other.contract.Pager
import transit.other.details.DetailsComponentImpl
import transit.replenish.other.ReplenishOtherComponentImpl

class TransitOtherComponentImpl(
    private val context: ComponentContext,
    private val slotIndex: Int,
    private val openMenu: () -> Unit,
    private val openInsert: () -> Unit,
    private val store: CardListStore,
) : OtherComponent, ComponentContext by context {

    /**
     * Requesting options goes through openOptions, so it does nothing without a selected card;
     * menu dismissal just calls the parent's openMenu lambda.
     */
    override val callbacks = object : Callbacks {
        override fun onOptionsRequested() = openOptions()
        override fun onMenuDismissed() = openMenu()
    }

    /**
     * countFlow maps every store state to its item count, so a state holding three items gives the
     * selector three pages.
     */
    override val pager: Pager = PageSelector(
        context = childContext("pager"),
        dispatcherCode = slotIndex,
        countFlow = store.states.map { it.items.size },
        onSelect = ::onPageSelected,
    )

    override val details: DetailsComponent = DetailsComponentImpl(
        context = childContext("details"),
        onReplenish = { openReplenish() },
        store = store,
    )

    private val navigator = SlotNavigation<DialogConfig>()
    /**
     * Passing serializer = null keeps the dialog configuration out of saved state, so an open
     * dialog is not restored after recreation; handleBackButton lets a back press dismiss
     * whichever dialog is active.
     */
    private val slot = childSlot(
        source = navigator,
        serializer = null,
        handleBackButton = true,
        childFactory = ::dialogFactory,
    )

    override val screenState: Value<ChildSlot<*, DialogComponent>> get() = slot

    private fun onPageSelected(index: Int) {
        store.accept(CardListStore.Intent.Select(index))
    }

    private fun openOptions() {
        // Nothing to show when no card is at the selected index
        val state = store.state
        val item = state.items.getOrNull(state.selectIndex) ?: return
        navigator.activate(DialogConfig.Options(item.number))
    }

    /**
     * Like openOptions, returns silently when selectIndex is out of range, for example selectIndex
     * 3 with only three items.
     */
    private fun openReplenish() {
        val state = store.state
        val item = state.items.getOrNull(state.selectIndex) ?: return
        navigator.activate(DialogConfig.Replenish(item.number))
    }

    /**
     * Only the replenish dialog receives the child ComponentContext; the other three are plain
     * objects built from the card number alone.
     */
    private fun dialogFactory(config: DialogConfig, context: ComponentContext): DialogComponent {
        return when (config) {
            is DialogConfig.Options -> createOptionsDialog(
                number = config.number,
            )

            is DialogConfig.Rename -> createRenameDialog(
                number = config.number,
            )

            is DialogConfig.Delete -> createDeleteDialog(
                number = config.number,
            )

            is DialogConfig.Replenish -> createReplenishDialog(
                context = context,
                number = config.number,
            )
        }
    }

    /**
     * Configs carry the card number rather than its index, so an open dialog keeps targeting the
     * same card even if the selection changes meanwhile.
     */
    private sealed interface DialogConfig {
        data class Options(val number: String) : DialogConfig
        data class Delete(val number: String) : DialogConfig
        data class Rename(val number: String) : DialogConfig
        data class Replenish(val number: String) : DialogConfig
    }

    private fun createOptionsDialog(number: String): OptionsDialog {
        return object : OptionsDialog {
            override fun onInsert() {
                navigator.dismiss()
                openInsert()
            }

            /**
             * Activating a new config replaces the options dialog in the slot rather than stacking
             * on top of it.
             */
            override fun onRename() {
                navigator.activate(DialogConfig.Rename(number))
            }

            /**
             * The Update intent is sent first, and the dialog closes without waiting for the store
             * to finish.
             */
            override fun onUpdate() {
                store.accept(CardListStore.Intent.Update(number))
                navigator.dismiss()
            }

            override fun onDelete() {
                navigator.activate(DialogConfig.Delete(number))
            }

            /**
             * After onRename or onDelete has replaced this dialog, a later dismiss from the old
             * options dialog would otherwise close the newly opened rename or delete dialog.
             */
            override fun dismiss() {
                // Only close the slot while the options dialog is still the active one
                val active = screenState.value.child
                if (active?.configuration is DialogConfig.Options) {
                    navigator.dismiss()
                }
            }
        }
    }

    private fun createDeleteDialog(number: String): ItemDialog {
        return object : ItemDialog {
            override val number: String = number

            override fun dismiss() {
                navigator.dismiss()
            }

            /**
             * Removes the card by the number captured when the dialog was built, not by the
             * current selection.
             */
            override fun remove() {
                store.accept(CardListStore.Intent.Remove(number))
                navigator.dismiss()
            }
        }
    }

    private fun createRenameDialog(number: String): TextDialog {
        return object : TextDialog {
            /**
             * The name is read once at creation, and first requires a card with this number to be
             * present in the current state; later store changes do not alter the returned text.
             */
            private val text = store.state.items.first { it.number == number }.name
            override fun getText(): String = text

            /**
             * Sends the new name with the captured number and closes the dialog in the same call.
             */
            override fun setText(name: String) {
                store.accept(CardListStore.Intent.Rename(number, name))
                navigator.dismiss()
            }

            override fun dismiss() {
                navigator.dismiss()
            }
        }
    }

    /**
     * Receives slotIndex as its position, the same value the pager gets as dispatcherCode, and
     * closes this slot on dismiss.
     */
    private fun createReplenishDialog(
        context: ComponentContext,
        number: String,
    ): ReplenishOtherComponentImpl {
        return ReplenishOtherComponentImpl(
            context = context,
            position = slotIndex,
            number = number,
            onDismiss = navigator::dismiss,
        )
    }
}
