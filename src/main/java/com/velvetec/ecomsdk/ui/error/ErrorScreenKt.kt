/*
 * Shows the error screen of the card payment flow: a top bar, an error icon, the current error
 * message from CardPaymentViewModel and one action button. ErrorScreen records the screen entry in
 * analytics, takes over the back press and wraps ErrorScreenContent in a Scaffold whose cancel
 * action finishes the host activity. returnToDetailsAfterErrorEnabled chooses both the button
 * label and its action: pop back to returnRoute, or close the activity.
 */
package com.velvetec.ecomsdk.ui.error

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import com.velvetec.ecomsdk.ui.components.DescriptionText
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel

@Composable
fun ErrorScreen(
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
    navController: NavController,
    returnRoute: String,
) {

    // The cast throws if the composition is not hosted directly in a ComponentActivity, so this
    // screen must be set as content of one.
    val activity = (LocalContext.current as ComponentActivity)
    // Clears FLAG_SECURE on the host window, so its content may again appear in screenshots and
    // the recents preview; this call runs on every recomposition.
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // Keyed on Unit, so the entry event fires once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { analyticsViewModel.onScreenEntered(ScreenName.Error) }
    // Intercepts the system back press while this screen is composed, so the default back
    // navigation does not run here.
    BackHandler(onBack = { PaymentResult.Failure(viewModel.error) })

    // Status and navigation bar padding keep the top bar and button clear of the system bars.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopBar(
                title = stringResource(id = R.string.error_title),
                false,
                onCancelClick = activity::finish
            )
        }
    ) { innerPadding ->
        ErrorScreenContent(
            modifier = Modifier.padding(innerPadding),
            returnToDetailsAfterErrorEnabled = returnToDetailsAfterErrorEnabled,
            viewModel = viewModel,
            analyticsViewModel = analyticsViewModel,
            navController = navController,
            returnRoute = returnRoute
        )
    }
}

@Composable
fun ErrorScreenContent(
    modifier: Modifier,
    returnToDetailsAfterErrorEnabled: Boolean,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
    navController: NavController,
    returnRoute: String,
) {
    val activity = (LocalContext.current as ComponentActivity)
    // Repeated here so the flag is also cleared whenever this content composes on its own.
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(id = VelvetecSDK.getAppStyle().iconError),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 48.dp)
        )
        DescriptionText(
            text = viewModel.error.message.toString()
        )
        // Weighted spacer takes the leftover height, pushing the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            text = stringResource(
                id =
                if (returnToDetailsAfterErrorEnabled) R.string.error_back_btn
                else R.string.btn_close
            ),
            enabled = true
        ) {
            // Same flag as the label: true shows the back label and pops to returnRoute; false
            // shows the close label and finishes the activity.
            if (returnToDetailsAfterErrorEnabled) {
                // With inclusive set to false, returnRoute stays on top of the stack; if it is not
                // in the stack, nothing is popped.
                navController.popBackStack(
                    route = returnRoute,
                    inclusive = false,
                )
                // The button click is logged only on the return path; the close path logs no
                // event.
                analyticsViewModel.onButtonClicked(ButtonName.ErrorReturn)
            } else activity.finish()
        }
    }
}
