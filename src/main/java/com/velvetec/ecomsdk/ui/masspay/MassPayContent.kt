/*
 * Hosts the mass pay screens and picks one from the view model's current destination. A
 * DisposableEffect keyed on the lifecycle owner observes viewModel.destination into a local route.
 * It removes the observer when the owner changes or the content leaves composition. A
 * LaunchedEffect collects paymentResultEvent for as long as the content stays composed and passes
 * each result, with its keep-open flag, to the activity.
 */
package com.velvetec.ecomsdk.ui.masspay

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.PayBillsParams
import com.velvetec.ecomsdk.ui.theme.VelvetecSdkTheme
import com.velvetec.ecomsdk.util.returnMassPayPaymentResult

/**
 * Root content of the mass pay activity: a surface with the SDK background showing the screen of
 * the view model's current route (processing until the token is checked). Each payment result is
 * returned to the caller.
 */
@Composable
internal fun MassPayContent(activity: MassPayActivity, viewModel: MassPayViewModel, payBillsParams: PayBillsParams) {
    // Starting on the processing route means a screen shows before the LiveData delivers anything.
    // remember keeps the route across recompositions but not across re-creation of the activity.
    var route by remember { mutableStateOf("mass_pay_processing_route") }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Writing into Compose state means each new destination recomposes the when below.
        val observer = Observer<String> { route = it }
        // LiveData delivers only while the owner is at least started, and it hands the latest
        // value to a new observer.
        viewModel.destination.observe(lifecycleOwner, observer)
        onDispose { viewModel.destination.removeObserver(observer) }
    }
    // Keyed on Unit, the collection starts once and is cancelled only when MassPayContent leaves
    // composition.
    LaunchedEffect(Unit) {
        // Each event is destructured into the result and whether the activity should stay open.
        viewModel.paymentResultEvent.collect { (result, keepOpen) -> activity.returnMassPayPaymentResult(result, keepOpen) }
    }
    VelvetecSdkTheme(false) {
        Surface(color = Color(VelvetecSDK.getAppStyle().background)) {
            // Any route not listed here renders nothing.
            when (route) {
                "masspay_comission_route" -> MassPayCommissionScreen(viewModel, payBillsParams)
                "mass_pay_error_route" -> MassPayErrorScreen(viewModel)
                "mass_pay_processing_route" -> MassPayProcessingScreen()
                "mass_pay_3d_route" -> MassPayWebViewScreen(viewModel, payBillsParams)
            }
        }
    }
}
