/*
 * Adapts the other-city card components to the generic screen contracts that shared views render.
 * ListScreen presents the card list as a map-style screen, InsertScreen presents card adding as a
 * code-input screen, and PaymentSheet presents the top-up as a payment sheet. Each wrapper
 * forwards user actions one-to-one and maps the wrapped component's Value state into its target
 * contract with Decompose's map. The wrappers meet in ListScreen's dialog host, which hands a
 * top-up child on wrapped in a PaymentSheet.
 */
package othercardimpl

import app.codeinput.CodeInputComponent
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import components.PagerComponent
import components.ToolbarComponent
import components.TripComponent
import dev.icerock.moko.resources.ImageResource
import map.MapComponent
import routes.RouteComponent
import insert.InsertComponent
import listing.ListComponent
import app.transit.core.api.TransitDetailsComponent
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.slot.ChildSlot
import payment.PaymentComponent
import transit.replenish.other.api.TransitReplenishOtherComponent

/**
 * The card list as the screen the card's view shows (app/ui/dialog/DialogViews): the bar's menu
 * and options buttons, the card pager, the selected card's row (its number, balance in the card's
 * currency, or a progress while it updates; a click tops it up) and the list's dialogs.
 */
class ListScreen(val list: ListComponent) : MapComponent {
    /**
     * The bar's menu button calls onMenuDismissed and its options button calls onOptionsRequested
     * on the list's callbacks.
     */
    private val options = object : ToolbarComponent {
        override fun menu() = list.callbacks.onMenuDismissed()
        override fun options() = list.callbacks.onOptionsRequested()
    }

    private val trip = object : TripComponent {
        // A getter, so the currency code is read afresh on each access rather than fixed at
        // construction.
        override val label: String get() = list.details.currencyCode
        override val state: Value<TripComponent.State> = list.details.state.map(::toTrip)
        // A tap on the card's row asks the details to start a top-up.
        override fun onHeaderClick() = list.details.onReplenish()
    }

    override fun getOptions(): ToolbarComponent = options
    override fun getPager(): PagerComponent = list.pager
    override fun getTrip(): TripComponent = trip
    // The top-up shows as the payment sheet (app/ui/sheet/BottomSheetKt); the other dialogs as they are.
    override fun getHost(): Value<*> = list.screenState.map { slot ->
        val child = slot.child
        val instance = child?.instance
        // Only a top-up child is rewrapped, keeping its configuration. Any other child, or an
        // empty slot, passes through unchanged. Each emission with a top-up child makes a new
        // PaymentSheet.
        if (child != null && instance is TransitReplenishOtherComponent) {
            ChildSlot(Child.Created(child.configuration, PaymentSheet(instance)))
        } else {
            slot
        }
    }

    /**
     * The card number becomes the title. Ready shows its trips text, and Updating shows the
     * progress state.
     */
    private fun toTrip(state: TransitDetailsComponent.State) = TripComponent.State(
        title = state.number,
        details = when (val card = state.state) {
            is TransitDetailsComponent.CardState.Ready -> TripComponent.Details.Titled(card.trips)
            TransitDetailsComponent.CardState.Updating -> TripComponent.Details.Visible
        },
    )
}

/**
 * Adding a card as the code-input screen (app/resids/CodeInputScreenKt): the text field is the
 * card's name, the masked code field its number; the error shows once the operator's check of the
 * number has failed (the check's status is neither running nor passed after it ran).
 */
class InsertScreen(val insert: InsertComponent) : RouteComponent {
    /**
     * Set once any state shows progress and never reset for this screen, so the error can show
     * only after a check has run.
     */
    private var checked = false

    override val navigation: ImageResource get() = insert.getNavigationImage()

    /**
     * Example: before any check, checked is false and no error shows. During the check, progress
     * is true, so checked becomes true and the error stays hidden. Afterwards, progress is false,
     * and the error shows when submit is disabled and stays hidden when it is enabled.
     */
    override val state: Value<CodeInputComponent.State> = insert.state.map { state ->
        if (state.progress) checked = true
        CodeInputComponent.State(
            isErrorVisible = checked && !state.progress && !state.submitEnabled,
            isSubmitEnabled = state.submitEnabled,
        )
    }

    /**
     * The free text field feeds the card's name and the code field feeds its number.
     */
    override fun onInputChanged(text: String) = insert.onNameInput(text)
    override fun onCodeChanged(code: String) = insert.onNumberInput(code)
    override fun onSubmitClicked() = insert.onSubmit()
    override fun onBackClicked() = insert.onNavigate()
}

/**
 * Topping up a card as the payment sheet (app/ui/sheet/BottomSheetKt): the amount typed, the
 * saved bank cards, paying, and closing.
 */
class PaymentSheet(val topUp: TransitReplenishOtherComponent) : PaymentComponent {
    /**
     * The three top-up statuses map one-to-one onto the payment statuses, and each saved card
     * keeps its number and selected flag.
     */
    private val state: Value<PaymentComponent.State> = topUp.state.map { state ->
        PaymentComponent.State(
            when (val status = state.status) {
                TransitReplenishOtherComponent.Status.Progress -> PaymentComponent.Status.Progress.INSTANCE
                is TransitReplenishOtherComponent.Status.Purchase -> PaymentComponent.Status.Purchase(status.enabled)
                is TransitReplenishOtherComponent.Status.Error -> PaymentComponent.Status.Error(status.message)
            },
            state.items.map { PaymentComponent.Card(it.number, it.selected) },
        )
    }

    /**
     * The contract's getter is raw-typed, so the typed state is handed out as Value<*>.
     */
    override fun getState(): Value<*> = state
    override fun submit() = topUp.submit()
    override fun enterCardNumber(value: String) = topUp.enterCardNumber(value)
    override fun dismiss() = topUp.dismiss()
}
