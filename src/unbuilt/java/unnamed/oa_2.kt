/*
 * Builds the navigation destination content that renders TokenTransferScreen, casting the generic
 * viewModel to TokenTransferViewModel, so callers must pass that type or the cast throws.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry

fun tokenTransferNavLambda(
    viewModel: ViewModel,
    stateHolder: PaymentViewModel,
    callbacks: AnalyticsViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TokenTransferScreen(viewModel as TokenTransferViewModel, stateHolder, callbacks)
}
