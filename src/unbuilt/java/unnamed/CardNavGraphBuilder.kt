/*
 * Returns the content lambda for a navigation destination that shows the save-card details screen
 * with back navigation turned on, passing the shared payment and analytics view models through.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

fun saveCardScreenContent(
    navController: NavHostController,
    viewModel: ViewModel,
    commonViewModel: PaymentViewModel,
    navigator: AnalyticsViewModel
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    SaveCardDetailsScreen(
        goBackCommand = true,
        navController = navController,
        viewModel = viewModel as CardPaymentViewModel,
        commonViewModel = commonViewModel,
        navigator = navigator
    )
}
