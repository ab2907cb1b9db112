/*
 * Builds the navigation for the payment flows. Each entry point (card payment, token payment,
 * token transfer, card saving) supplies only its own details screen. The shared PaymentNavHost
 * adds the commission, verification, success and error destinations. FollowDestination watches the
 * view model's destination LiveData and moves the controller to each route it posts. Every screen
 * receives the same CardPaymentViewModel, so state one screen sets is what the next screen reads.
 */
package com.velvetec.ecomsdk.ui

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.card.CardPaymentScreen
import com.velvetec.ecomsdk.ui.card.CardPaymentScreenExtended

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velvetec.ecomsdk.data.CardPaymentParams
import com.velvetec.ecomsdk.data.SaveCardBillsParams
import com.velvetec.ecomsdk.data.SaveCardParams
import com.velvetec.ecomsdk.data.TokenPaymentParams
import com.velvetec.ecomsdk.data.TokenTransferParams
import com.velvetec.ecomsdk.ui.auth2d.Verify2dScreen
import com.velvetec.ecomsdk.ui.auth3d.WebViewScreen
import com.velvetec.ecomsdk.ui.commission.CommissionScreen
import com.velvetec.ecomsdk.ui.error.ErrorScreen
import com.velvetec.ecomsdk.ui.savecard.SaveCardDetailsScreen
import com.velvetec.ecomsdk.ui.savecard.SaveCardDetailsScreenExtended
import com.velvetec.ecomsdk.ui.success.SuccessScreen
import com.velvetec.ecomsdk.ui.theme.VelvetecSdkTheme
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentScreen
import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferScreen
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel

/**
 * This route is both the start destination and the one handed to the error screen. The other
 * routes are literals below and must match what the view model posts, because navigating to a
 * route missing from the graph throws IllegalArgumentException.
 */
internal const val PAYMENT_DETAILS_ROUTE = "payment_details_screen"

/** The card payment's screens: card details first, in their extended look when the host asks for it. */
@Composable
internal fun CardPaymentNavHost(
    cardPaymentParams: CardPaymentParams,
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) = PaymentNavHost(returnToDetailsAfterErrorEnabled, viewModel, analyticsViewModel) { navController ->
    if (VelvetecSDK.isAdditionalCustomize()) {
        // isAdditionalCustomize is checked each time the details destination composes. It only
        // chooses between the two layouts; both receive the same arguments.
        CardPaymentScreenExtended(cardPaymentParams, navController, viewModel, helperViewModel, analyticsViewModel)
    } else {
        CardPaymentScreen(cardPaymentParams, navController, viewModel, helperViewModel, analyticsViewModel)
    }
}

/** The token payment's screens: the saved card's details and CVV first. */
@Composable
internal fun TokenPaymentNavHost(
    tokenPaymentParams: TokenPaymentParams,
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) = PaymentNavHost(returnToDetailsAfterErrorEnabled, viewModel, analyticsViewModel) {
    // This lambda ignores the NavHostController, so the token screen gets no controller and its
    // navigation comes only from the view model's destinations.
    TokenPaymentScreen(tokenPaymentParams, viewModel, helperViewModel, analyticsViewModel)
}

/** The token transfer's screens: receiver card, amount and CVV first. */
@Composable
internal fun TokenTransferNavHost(
    tokenTransferParams: TokenTransferParams,
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) = PaymentNavHost(returnToDetailsAfterErrorEnabled, viewModel, analyticsViewModel) {
    TokenTransferScreen(tokenTransferParams, viewModel, helperViewModel, analyticsViewModel)
}

/** Saving a card (for payments, or for bills when saveCardBillsParams is given): card details first, extended on request. */
@Composable
internal fun SaveCardNavHost(
    saveCardParams: SaveCardParams?,
    saveCardBillsParams: SaveCardBillsParams?,
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) = PaymentNavHost(returnToDetailsAfterErrorEnabled, viewModel, analyticsViewModel) { navController ->
    if (VelvetecSDK.isAdditionalCustomize()) {
        // The third argument is true exactly when saveCardBillsParams is non-null. For example,
        // saveCardParams set with null bills params gives false.
        SaveCardDetailsScreenExtended(
            saveCardBillsParams, saveCardParams, saveCardBillsParams != null, navController,
            helperViewModel, viewModel, analyticsViewModel,
        )
    } else {
        SaveCardDetailsScreen(
            saveCardBillsParams, saveCardParams, saveCardBillsParams != null, navController,
            helperViewModel, viewModel, analyticsViewModel,
        )
    }
}

/**
 * A payment's screens: the given details screen first, then wherever the view model's
 * destination sends it (commission, 2-D code, 3-D Secure page, receipt or error).
 */
@Composable
private fun PaymentNavHost(
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
    detailsScreen: @Composable (NavHostController) -> Unit,
) {
    // rememberNavController keeps one controller across recompositions, so FollowDestination and
    // NavHost always drive the same instance.
    val navController = rememberNavController()
    FollowDestination(viewModel, navController)
    VelvetecSdkTheme {
        NavHost(navController, startDestination = PAYMENT_DETAILS_ROUTE) {
            composable(PAYMENT_DETAILS_ROUTE) { detailsScreen(navController) }
            composable("commission_screen") { CommissionScreen(navController, viewModel, analyticsViewModel) }
            composable("need_2d_verification_screen") { Verify2dScreen(navController, viewModel, analyticsViewModel) }
            // The flag is true only when getPrivatPay holds true; a null or false value passes
            // false.
            composable("need_3d_verification_screen") {
                WebViewScreen(navController, viewModel, analyticsViewModel, viewModel.getPrivatPay().value == true)
            }
            composable("success_screen") { SuccessScreen(viewModel, analyticsViewModel) }
            composable("error_screen") {
                // The error screen gets the flag and the details route, so it has a destination to
                // go back to when returning after an error is enabled.
                ErrorScreen(returnToDetailsAfterErrorEnabled, viewModel, analyticsViewModel, navController, PAYMENT_DETAILS_ROUTE)
            }
        }
    }
}

/** Navigates to each destination the view model posts. */
@Composable
private fun FollowDestination(viewModel: CardPaymentViewModel, navController: NavHostController) {
    // The effect is keyed on the lifecycle owner. If the owner changes, onDispose removes the old
    // observer and a new one is registered for the new owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Requires an Activity context; any other context throws ClassCastException here.
    val activity = LocalContext.current as Activity
    DisposableEffect(lifecycleOwner) {
        // A finishing activity (its result already returned) shows no further screen.
        val observer = Observer<String> { route ->
            if (!activity.isFinishing && navController.currentDestination?.route != route) navController.navigate(route)
        }
        // observe delivers only while the owner is at least STARTED, and it delivers the latest
        // value on registration. The guard in the observer skips a route equal to the current one,
        // so that first delivery or a repeated post does not stack a duplicate entry.
        viewModel.getDestination().observe(lifecycleOwner, observer)
        // Removes only this observer, leaving any other observers of the same LiveData in place.
        onDispose { viewModel.getDestination().removeObserver(observer) }
    }
}
