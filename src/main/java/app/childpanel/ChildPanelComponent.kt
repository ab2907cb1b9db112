/*
 * Only a contract: holds the map controller and the banner component, and exposes no state itself.
 */
package app.childpanel

import map.control.MapController

/** The panel at the map's side: the map controls above a closable banner (app/ui/widget/ChildPanelKt). */
interface ChildPanelComponent {
    val row: MapController
    val content: ChildContent
}
