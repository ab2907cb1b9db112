/*
 * Adapts a MapStore to the MapController interface. Button clicks become store actions, store
 * states are mapped into an observable UI state, and store labels open dialogs in a child slot.
 * Each dialog callback closes the slot, and on confirm also sends the matching store action.
 */
package app.map.control

import app.dialog6.Dismissible
import app.map.dialog.GpsDisabledDialog
import app.map.dialog.PermissionDeniedDialog
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import map.control.MapController

internal class MapControlComponentImpl(
    private val context: ComponentContext,
    private val store: MapStore,
) : MapController, ComponentContext by context {

    /**
     * Drives dialogSlot; since a slot holds at most one child, activating a config replaces any
     * dialog already shown.
     */
    private val scope = SlotNavigation<DialogConfig>()

    /**
     * Holds the default MapUiState until the first store state arrives after the component
     * resumes.
     */
    private val stateHolder = MutableValue(MapController.MapUiState())
    override val state: Value<MapController.MapUiState> = stateHolder

    init {
        // Store states and labels are only observed while the component is resumed
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::toState) bindTo { stateHolder.value = it }
            store.labels bindTo ::process
        }
    }

    override fun onZoomOutClick() {
        store.accept(MapStore.Action.ZoomOutAction)
    }

    override fun onMyLocationClick() {
        store.accept(MapStore.Action.MyLocationAction)
    }

    override fun onZoomInClick() {
        store.accept(MapStore.Action.ZoomInAction)
    }

    private sealed interface DialogConfig {
        data object GpsDisabled : DialogConfig
        data object PermissionDenied : DialogConfig
    }

    /**
     * A null serializer means the active dialog config is not saved, so an open dialog is not
     * restored when state is recreated; back presses dismiss the dialog.
     */
    private val dialogSlot = childSlot(
        source = scope,
        serializer = null,
        handleBackButton = true,
        childFactory = ::createDialog
    )

    private fun createDialog(config: DialogConfig, context: ComponentContext): Dismissible {
        return when (config) {
            DialogConfig.GpsDisabled -> gpsDisabledDialog()
            DialogConfig.PermissionDenied -> permissionDeniedDialog()
        }
    }

    private fun gpsDisabledDialog(): Dismissible = object : GpsDisabledDialog {
        override fun dismiss() {
            scope.dismiss()
        }

        // The store action is sent while the dialog is still active, and the slot is closed
        // afterwards.
        override fun confirm() {
            store.accept(MapStore.Action.OpenGpsProviderAction)
            scope.dismiss()
        }
    }

    private fun permissionDeniedDialog(): Dismissible = object : PermissionDeniedDialog {
        override fun dismiss() {
            scope.dismiss()
        }

        // Here the slot is closed first and the permission action is sent after.
        override fun confirm() {
            scope.dismiss()
            store.accept(MapStore.Action.OpenPermissionAction)
        }
    }

    /**
     * The UI observes this slot, whose child is null when no dialog is shown.
     */
    override val events: Value<ChildSlot<*, Dismissible>>
        get() = dialogSlot

    /**
     * Every store label opens a dialog; a second label while one is open swaps it for the new
     * dialog.
     */
    private fun process(effect: MapStore.Effect) {
        when (effect) {
            MapStore.Effect.GpsDisabledEffect -> {
                scope.activate(DialogConfig.GpsDisabled)
            }

            MapStore.Effect.PermissionDeniedEffect -> {
                scope.activate(DialogConfig.PermissionDenied)
            }
        }
    }

    /**
     * Only two fields are carried over: zoomButtons unchanged, and enableLocation renamed to
     * myLocation.
     */
    private fun toState(
        state: MapStore.MapState,
    ) = MapController.MapUiState(
        zoomButtons = state.zoomButtons,
        myLocation = state.enableLocation,
    )

}
