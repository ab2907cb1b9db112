/*
 * Packages three view models as a navigation destination. Invoking it renders the token payment
 * screen and ignores the animation scope and back-stack entry it receives.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry

private class TokenPaymentDestination(
    val viewModel: ViewModel,
    val paymentViewModel: PaymentViewModel,
    val saveCardDetailsViewModel: SaveCardDetailsViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // viewModel must be a TokenPaymentViewModel, because this cast throws for any other type.
        tokenPaymentScreen(
            viewModel as TokenPaymentViewModel,
            paymentViewModel,
            saveCardDetailsViewModel
        )
    }
}
