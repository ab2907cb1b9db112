package transit.other.details

/** The selected card's row of the card list, app/transit/other/TransitOtherComponent. */
internal typealias DetailsComponentImpl = app.transit.other.TransitOtherComponent
