/*
 * The contract a map screen's control view talks to: it reads which controls to show and which
 * dialog is up, and reports button taps.
 */
package map.control

import app.dialog6.Dismissible
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

/**
 * Map screen controls; the click handlers react to the zoom and my-location buttons.
 */
interface MapController {
    fun onZoomInClick()

    fun onZoomOutClick()

    /** The dialog on screen (GPS off or permission refused), if any. */
    val events: Value<ChildSlot<*, Dismissible>>

    /**
     * By default the zoom buttons are shown and the my-location button is hidden, until the state
     * says otherwise.
     */
    val state: Value<MapUiState>

    /**
     * Can lead to one of the events dialogs when GPS is off or permission is refused.
     */
    fun onMyLocationClick()

    /**
     * Which map controls are shown.
     */
    data class MapUiState(
        val zoomButtons: Boolean = true,
        val myLocation: Boolean = false,
    )
}
