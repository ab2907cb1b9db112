package cardlist

/**
 * The name cardlist/TransitOtherComponentImpl gives the store of another city's cards: the list's
 * [CardListStore] (its intents) over [app.transit.main.other.impl.TransitOtherStore] (its state and
 * events). [TransitOtherStoreFactory] makes one.
 */
interface TransitOtherStore : CardListStore
