/*
 * Shows the card-entry screen in Compose and reports its save action to onSaveCardClick.
 * SaveCardDetailsScreen starts a one-time coroutine with the analytics, payment and card-input
 * view models. It then routes the input view model's navigation events to the NavController, marks
 * the window secure and hosts the form in a Scaffold. PaymentDetailsScreenContent keeps a local
 * isFormValid flag that cardFields updates; this flag enables the save button. The button shows a
 * spinner while the input view model's state equals Option1Loading. The isPreauth flag is passed
 * unchanged to the click handler.
 */
@file:JvmName("SaveCardDetailsScreenKt")

package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
internal fun SaveCardDetailsScreen(
    isPreauth: Boolean,
    navController: NavController,
    viewModel: CardInputViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // The Unit key runs this startup coroutine once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        SaveCardDetailsStartCoroutine(analyticsViewModel, paymentViewModel, viewModel)
    }
    val context = LocalContext.current as ComponentActivity
    val scrollState = rememberScrollState()
    // Navigation events come from the card-input view model, so the screen only moves when that
    // model emits an event.
    NavigationHandler(navigationEvents(viewModel), navController, null)
    // FLAG_SECURE: keeps the card details out of screenshots and screen recordings
    context.window.setFlags(8192, 8192)
    Scaffold(
        modifier = Modifier
            .composed { saveCardDetailsBackground() }
            .composed { saveCardDetailsInsets() },
        topBar = { SaveCardDetailsTopBar(scrollState, context) },
        content = {
            PaymentDetailsScreenContent(isPreauth, scrollState, viewModel, paymentViewModel, analyticsViewModel)
        }
    )
}

@Composable
internal fun PaymentDetailsScreenContent(
    isPreauth: Boolean,
    scrollState: ScrollState,
    viewModel: CardInputViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // remember keeps the validity flag across recompositions; it starts false, so the button is
    // disabled until cardFields sets it.
    val isFormValid = remember { mutableStateOf(false) }
    // Reading the collected state here recomposes the button whenever the view model's button
    // state changes.
    val collectAsState = viewModel.state.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 32.dp)
    ) {
        TitleText(
            text = stringResource(2131952021),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp)
        )
        // cardFields receives the mutable flag itself rather than a value, so it can write the
        // form's validity back to this screen.
        cardFields(viewModel, isFormValid)
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = stringResource(2131952043),
            enabled = isFormValid.value,
            isLoading = collectAsState.value == ButtonState.Option1Loading,
            onClick = { onSaveCardClick(isPreauth, viewModel, analyticsViewModel, paymentViewModel) }
        )
    }
}
