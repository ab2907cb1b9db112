package transit.replenish.other

/** The name ReplenishOtherComponentImpl gives the top-up's store factory. */
typealias ReplenishOtherComponent = TransitReplenishOtherStoreFactory
