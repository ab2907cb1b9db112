/*
 * What a stop panel gives its hosts: a tag, the header shown above the panel, and the controller
 * of its content.
 */
package app.panel

import app.header.ScreenHeader
import app.transit2.ScreenController

/**
 * A stop's panel (app/stop/StopComponent): its header and its list of arrivals. The city shows it
 * for a stop (ImageComponent.Child.PanelChild), the route screen for a stop of the route, the trip
 * planner for a stop of a trip.
 */
interface PanelComponent {
    val tag: String
    val header: ScreenHeader
    val content: ScreenController
}
