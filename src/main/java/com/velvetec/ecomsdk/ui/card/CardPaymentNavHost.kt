package com.velvetec.ecomsdk.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velvetec.ecomsdk.data.CardPaymentParams
import com.velvetec.ecomsdk.ui.auth2d.Verify2dScreen
import com.velvetec.ecomsdk.ui.auth3d.WebViewScreen
import com.velvetec.ecomsdk.ui.commission.CommissionScreen
import com.velvetec.ecomsdk.ui.error.ErrorScreen
import com.velvetec.ecomsdk.ui.success.SuccessScreen
import com.velvetec.ecomsdk.ui.theme.VelvetecSdkTheme
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel

internal const val CARD_PAYMENT_DETAILS_ROUTE = "card_payment_details_screen"

/**
 * The payment's screens: card details first, then wherever the view model's destination sends
 * it (commission, 2-D code, 3-D Secure page, receipt or error).
 */
@Composable
internal fun CardPaymentNavHost(
    cardPaymentParams: CardPaymentParams,
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    val navController = rememberNavController()
    FollowDestination(viewModel, navController)
    VelvetecSdkTheme {
        NavHost(navController, startDestination = CARD_PAYMENT_DETAILS_ROUTE) {
            composable(CARD_PAYMENT_DETAILS_ROUTE) {
                CardPaymentScreen(cardPaymentParams, navController, viewModel, helperViewModel, analyticsViewModel)
            }
            composable("commission_screen") { CommissionScreen(navController, viewModel, analyticsViewModel) }
            composable("need_2d_verification_screen") { Verify2dScreen(navController, viewModel, analyticsViewModel) }
            composable("need_3d_verification_screen") {
                WebViewScreen(navController, viewModel, analyticsViewModel, viewModel.getPrivatPay().value == true)
            }
            composable("success_screen") { SuccessScreen(viewModel, analyticsViewModel) }
            composable("error_screen") {
                ErrorScreen(returnToDetailsAfterErrorEnabled, viewModel, analyticsViewModel, navController, CARD_PAYMENT_DETAILS_ROUTE)
            }
        }
    }
}

/** Navigates to each destination the view model posts. */
@Composable
private fun FollowDestination(viewModel: CardPaymentViewModel, navController: NavHostController) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<String> { route ->
            if (navController.currentDestination?.route != route) navController.navigate(route)
        }
        viewModel.getDestination().observe(lifecycleOwner, observer)
        onDispose { viewModel.getDestination().removeObserver(observer) }
    }
}
