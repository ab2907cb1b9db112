package app.screen

import app.panel.PanelComponent

/** A screen made of a header and a list (app/stop/StopComponent): the city shows it as a panel. */
interface ScreenComponent : PanelComponent
