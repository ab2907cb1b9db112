/*
 * Builds the Kyiv top-up store with MVIKotlin, taking its dependencies from a per-top-up Koin
 * scope. Its executor turns a buy intent into a repository call and opens the payment page it
 * returns. Every dispatched value becomes the new state unchanged, and disposing the store also
 * closes that scope.
 */
package app.transit.kyiv

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.transit.kyiv.TransitPurchaseKyivStore.State
import app.travelcard.TravelCardRepository
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Builds the top-up store of the Kyiv card [number]: a number of trips is bought for the card and
 * the payment page the server answers with (payUrl) is opened in the browser; closing hands on to
 * [onDismiss]. The card remote lives in the top-up's scope ([TransitModule]).
 */
class TransitPurchaseKyivStoreFactory(
    private val number: String,
    private val onDismiss: () -> Unit,
) : KoinScopeComponent {

    override val scope: Scope by TransitModule.transitScope(this)

    private val storeFactory: StoreFactory by inject()
    private val repository: TravelCardRepository by inject()
    private val context: Context by inject()

    fun create(): TransitPurchaseKyivStore {
        // reducer = { it } means the executor dispatches whole states, and each one replaces the
        // current state.
        val store = storeFactory.create<TransitPurchaseKyivStore.Intent, Nothing, State, State, Nothing>(
            name = "TransitPurchaseKyivStore",
            initialState = State.Idle,
            executorFactory = ::ExecutorImpl,
            reducer = { it },
        )
        // Delegates everything to the built store but overrides dispose, so that disposing also
        // releases the Koin scope holding the top-up's dependencies.
        return object : TransitPurchaseKyivStore, Store<TransitPurchaseKyivStore.Intent, State, Nothing> by store {
            override fun dispose() {
                store.dispose()
                scope.close()
            }
        }
    }

    private inner class ExecutorImpl : CoroutineExecutor<TransitPurchaseKyivStore.Intent, Nothing, State, State, Nothing>() {

        override fun executeIntent(intent: TransitPurchaseKyivStore.Intent) {
            when (intent) {
                is TransitPurchaseKyivStore.Intent.Number -> scope.launch { buy(intent.count) }
                TransitPurchaseKyivStore.Intent.Close -> {
                    // Done is set before onDismiss, so the state is final by the time the owner
                    // closes the top-up.
                    dispatch(State.Done)
                    onDismiss()
                }
            }
        }

        private suspend fun buy(count: String) {
            // Example: " 3 " trims to 3, while "abc" gives null, which sets Error with no message
            // and skips the purchase.
            val units = count.trim().toIntOrNull() ?: return dispatch(State.Error(null))
            // buyTravelCard returns a Result. On success the pay URL opens in a browser with
            // FLAG_ACTIVITY_NEW_TASK, which Android needs when the injected context is not an
            // Activity, and Info takes the amount. On failure Error takes the exception's message.
            repository.buyTravelCard(number, units).fold(
                onSuccess = { result ->
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(result.payUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    dispatch(State.Info(result.amount))
                },
                onFailure = { dispatch(State.Error(it.message)) },
            )
        }
    }
}
