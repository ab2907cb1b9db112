/*
 * Supplies the body of a navigation destination: it draws the card payment details screen with the
 * controller and view models captured at construction, and ignores every argument Compose passes
 * on invocation, including the back stack entry.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class CardPaymentNavLambda(
    private val navController: NavController,
    private val cardPaymentViewModel: ViewModel,
    private val paymentViewModel: PaymentViewModel,
    private val analyticsViewModel: AnalyticsViewModel
) : Lambda(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, int: Int
    ) {

        // The stored ViewModel is cast here, so one that is not a CardPaymentViewModel throws
        // ClassCastException when this destination is composed.
        PaymentDetailsScreen(
            navController,
            cardPaymentViewModel = cardPaymentViewModel as CardPaymentViewModel,
            paymentViewModel,
            analyticsViewModel
        )
    }
}
