/*
 * Keeps the row's PurchaseState in a Decompose value. purchased starts from PurchaseStore's
 * current value and follows every later emission. purchase() and restore() each raise their own
 * progress flag at once, run the billing call in a main-thread coroutine, and lower the flag when
 * the call returns. The price starts null and every update copies the current one, so nothing here
 * changes it. The coroutine scope is cancelled when the lifecycle is destroyed, which also stops
 * following the store.
 */
package purchaseimpl

import app.billing.BillingRepository
import app.billing.RemoveAdsProduct
import app.purchase.PurchaseComponent
import app.purchase.PurchaseComponent.PurchaseState
import app.sync4.PurchaseStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The settings panel's "remove ads" row: buys or restores the ad-free product through
 * [BillingRepository]; the row follows [PurchaseStore], which a completed purchase sets.
 */
class PurchaseSettingsComponent(context: ComponentContext) : PurchaseComponent, ComponentContext by context, KoinComponent {
    private val billing: BillingRepository by inject()
    private val purchaseStore: PurchaseStore by inject()
    /**
     * SupervisorJob keeps a failing billing coroutine from cancelling the store collection or
     * other calls in the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val state = MutableValue(PurchaseState(null, purchaseStore.purchaseFlow.value, false, false))

    init {
        lifecycle.doOnDestroy { scope.cancel() }
        purchaseStore.purchaseFlow.onEach { update(purchased = it) }.launchIn(scope)
    }

    /**
     * Each argument defaults to the current value, so a call changes only the flag it names and
     * keeps the rest.
     */
    private fun update(
        purchased: Boolean = state.value.purchased,
        restoreProgress: Boolean = state.value.restoreProgress,
        purchaseProgress: Boolean = state.value.purchaseProgress,
    ) {
        state.value = PurchaseState(state.value.price, purchased, restoreProgress, purchaseProgress)
    }

    override fun getState(): Value<PurchaseState> = state

    override fun purchase() {
        update(purchaseProgress = true)
        scope.launch {
            billing.buy(RemoveAdsProduct.REMOVE_AD)
            update(purchaseProgress = false)
        }
    }

    override fun restore() {
        update(restoreProgress = true)
        scope.launch {
            billing.restore()
            update(restoreProgress = false)
        }
    }
}
