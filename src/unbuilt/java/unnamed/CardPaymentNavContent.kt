/*
 * Shows the save-card details screen for card payment, with the scanner off.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

@Composable
fun CardPaymentNavContent(
    navData: t1.v_2,
    viewModelOwner: ViewModel,
    vm: PaymentViewModel,
    callBacks: PaymentCallbacks,
) {
    // viewModelOwner must be a CardPaymentViewModel; any other ViewModel makes this cast throw
    // ClassCastException.
    SaveCardDetailsScreenExtended(
        showScanner = false,
        navData = navData,
        viewModel = viewModelOwner as CardPaymentViewModel,
        vm = vm,
        callbacks = callBacks,
    )
}
