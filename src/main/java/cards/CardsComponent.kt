package cards

import app.transit.kyiv.api.TransitKyivComponent

/** The Kyiv card feature's list screen ([TransitKyivComponent]). */
interface CardsComponent : TransitKyivComponent
