/*
 * Builds the card-saving screen. The outer composable pushes a form-opened analytics event, routes
 * the card view model's events to navigation, and marks the window secure. It then places a
 * Scaffold whose body stacks an optional logo, an optional company name, a fixed sum, a
 * description, the card fields and a save button. The card fields and the button share one
 * remembered validity flag, and the view model's state flow decides when the button shows loading.
 */
package unnamed

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velvetec.ecomsdk.VelvetecSDK

@Composable
fun SaveCardDetailsScreenExtended(
    isEnabled: Boolean,
    navController: NavController,
    viewModel: CardPaymentViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Keyed on Unit, the effect runs once when the screen enters composition, not on every
    // recomposition, so the event is pushed once per appearance.
    LaunchedEffect(Unit) {
        analyticsViewModel.pushEvent(AnalyticsEvent.CardFormOpened())
    }
    // The cast throws if the composition is hosted by something other than a ComponentActivity;
    // the activity is needed for its window and for event handling.
    val context = LocalContext.current as ComponentActivity
    // One scroll state is handed to both the top bar and the body, so both work from the same
    // scroll position.
    val scrollState = rememberScrollState()
    // Links the view model's event flow to the nav controller and activity while this screen is
    // composed.
    handleEvents(
        eventFlow = viewModel.eventFlow,
        navController = navController,
        activity = context
    )

    // FLAG_SECURE keeps the window out of screenshots and non-secure displays while card data can
    // be entered.
    context.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE)

    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            SaveCardDetailsScreenContent(
                scrollState = scrollState,
                activity = context
            )
        },
        content = {
            PaymentDetailsScreenContentExtended(
                isEnabled = isEnabled,
                scrollState = scrollState,
                viewModel = viewModel,
                paymentViewModel = paymentViewModel,
                analyticsViewModel = analyticsViewModel,
            )
        }
    )
}

@Composable
fun PaymentDetailsScreenContentExtended(
    isEnabled: Boolean,
    scrollState: ScrollState,
    viewModel: CardPaymentViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Written by the card fields and read as the button's enabled flag, so saving stays disabled
    // until the fields report valid input.
    val isValid = remember { mutableStateOf(false) }
    // Collecting as state recomposes the button whenever the view model's state changes.
    val state by viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 32.dp),
    ) {
        // Logo
        if (VelvetecSDK.getAppStyle().iconPayment != -1) {
            // A style icon of -1 skips both the logo and its spacer.
            Column(
                modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = VelvetecSDK.getAppStyle().iconPayment),
                    "",
                    modifier = Modifier.wrapContentHeight().wrapContentWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            // The spacer sits inside the condition, so the gap disappears together with the logo.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Name company
        if (VelvetecSDK.getNameCompany().isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown only for a non-empty company name; otherwise its spacer is skipped too.
                NameCompanyText(text = VelvetecSDK.getNameCompany())
            }
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Sum
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sum is fixed at 1.0 with the hryvnia sign, not read from the view model.
            SumText(text = stringResource(R.string.sum_pay_dialog, 1.0, "\u20B4"))
        }

        Spacer(modifier = Modifier.height(8.dp))
        
        // Description
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty SDK description falls back to the save_card_description string resource.
            val description = VelvetecSDK.getDescriptionSaveCard().takeIf { it.isNotEmpty() }
                ?: stringResource(id = R.string.save_card_description)
            DescriptionText(text = description)
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Main content (card fields)
        CardFieldsExtended(viewModel = viewModel, isValid = isValid)

        // Footer
        Spacer(modifier = Modifier.weight(1f))

        // Save card button
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = stringResource(R.string.save_card_button),
            isLoading = state === ButtonState.Option1Loading,
            enabled = isValid.value,
            onClick = PayByCardAction(
                viewModel = viewModel,
                analyticsViewModel = analyticsViewModel,
                paymentViewModel = paymentViewModel,
            ),
        )
    }
}
