package api

import navigation2.Destination

/**
 * Another city's transport card: a stack of the loading screen (Destination.Outcome.StopOutcome),
 * the card list (MapOutcome) and adding a card (RouteOutcome), shown by stackview/StackViewFactory.
 */
interface TransitOtherFeatureComponent : Destination
