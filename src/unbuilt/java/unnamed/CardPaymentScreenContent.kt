/*
 * Shows the card-details saving screen with its first flag false. The generic ViewModel is cast to
 * CardPaymentViewModel, so any other type throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

@Composable
private fun CardPaymentScreenContent(
    navController: NavController,
    viewModel: ViewModel,
    cardState: PaymentViewModel,
    navigator: AnalyticsViewModel
) {
    SaveCardDetailsScreen(
        false,
        navController,
        viewModel as CardPaymentViewModel,
        cardState,
        navigator
    )
}
