/*
 * Builds the search store from the factory's session and delegates all Store calls to it; the
 * bootstrapper dispatches Unit once at start.
 */
package app.search2

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

class SearchStoreImpl(presenter: SearchStoreFactory) :
    SearchContract,
    Store<SearchContract.Action, SearchContract.State, Nothing> by presenter.session.create(
        name = "SearchStore",
        initialState = SearchContract.State(),
        bootstrapper = SimpleBootstrapper(Unit),
        executorFactory = StoreFactoryRef(presenter),
        reducer = SearchReducer,
    )
