/*
 * Adapts a navigation route to the payment details screen by casting the generic saveCardViewModel
 * to CardPaymentViewModel, which throws if another ViewModel type is passed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

@Composable
private fun CardPaymentNavComposable(
    navController: NavHostController,
    saveCardViewModel: ViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    PaymentDetailsScreen(
        navController = navController,
        viewModel = saveCardViewModel as CardPaymentViewModel,
        paymentViewModel = paymentViewModel,
        analyticsViewModel = analyticsViewModel
    )
}
