/*
 * Builds the Compose payment screen: the entry composable logs the screen opening once, passes the
 * payment params to the payment view model, marks the window secure and hosts a scaffold whose
 * body scrolls with the same state given to the top bar. The body shows the order number,
 * description and amount from the card input view model's payment params, then offers Google Pay,
 * card entry or both, depending on those params. The card fields recompute validity from the view
 * model on every recomposition and write the result into a shared boolean state that enables the
 * pay button. Focus requesters move input from card number to expiry to CVV as each becomes valid.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Everything below the title sits inside the params block, so when paymentParams is null the
 * screen shows only the title and no payment controls at all.
 */
@Composable
fun PaymentDetailsScreenContent(
    scrollState: ScrollState,
    viewModel: CardInputViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 32.dp),
    ) {
        TextTitle(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.lbl_payment_title),
        )
        viewModel.paymentParams?.let { params ->
            if (!params.billNumber.isNullOrEmpty()) {
                TextWithSubtitle(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = params.billNumber,
                    subtitle = stringResource(id = R.string.lbl_payment_order_number),
                )
            }

            if (!params.description.isNullOrEmpty()) {
                // The description is turned into a title and subtitle pair by the helper and
                // destructured here.
                val (title, subtitle) = getOrderDescriptionTextAndSubtitle(params.description)
                TextWithSubtitle(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = title,
                    subtitle = subtitle,
                )
            }

            // The comparison is exact, so only an amount of exactly 0.0 is hidden; any other
            // value, negative ones included, is formatted and shown with its currency.
            if (params.billAmount != 0.0) {
                val billAmount = formatAmount(params.billAmount)
                val billCurrency = getCurrencyString(params.billCurrency)
                TextWithSubtitle(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(id = R.string.lbl_payment_amount_value, billAmount, billCurrency),
                    subtitle = stringResource(id = R.string.lbl_payment_amount),
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            PaymentMethodsContent(
                viewModel = viewModel,
                paymentViewModel = paymentViewModel,
                analyticsViewModel = analyticsViewModel
            )
        }
    }
}

/**
 * Declared on ColumnScope so the Modifier.weight spacers can push the pay buttons down within the
 * parent column.
 */
@Composable
fun ColumnScope.PaymentMethodsContent(
    viewModel: CardInputViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // Kept as a MutableState, not a delegated var, because CardFields writes it and the pay
    // buttons here read its value.
    val payButtonEnabled = remember { mutableStateOf(false) }
    var isGooglePayAvailable by remember { mutableStateOf(false) }
    val loadingState by viewModel.loadingState.collectAsState()
    val activity = LocalContext.current as Activity
    // Remembered so one manager lives across recompositions; when params are null it defaults to
    // the test environment, and its callback flips isGooglePayAvailable, which enables the Google
    // Pay buttons.
    val googlePayManager = remember {
        GooglePayManager(
            { activity },
            viewModel.paymentParams?.testEnvironment ?: true,
            { isGooglePayAvailable = it },
        )
    }
    // Keyed on Unit, so the collection starts once when this content enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.collectGooglePayRequests(googlePayManager)
    }

    // Google Pay alone, card alone, or both, depending on the payment params
    val paymentParams = viewModel.paymentParams
    // Cases: null params or googlePayEnabled false give CARD; googlePayEnabled true with
    // onlyGooglePay true gives GOOGLE_PAY; googlePayEnabled true with onlyGooglePay false gives
    // GOOGLE_PAY_AND_CARD.
    val paymentMethod = if (paymentParams != null && paymentParams.googlePayEnabled) {
        if (paymentParams.onlyGooglePay) PaymentMethod.GOOGLE_PAY else PaymentMethod.GOOGLE_PAY_AND_CARD
    } else {
        PaymentMethod.CARD
    }
    when (paymentMethod) {
        PaymentMethod.GOOGLE_PAY -> {
            Spacer(modifier = Modifier.weight(1f))
            // Google Pay shows its spinner on Option2Loading, while the card pay buttons use
            // Option1Loading, so each button reflects only its own request.
            GooglePayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                enabled = isGooglePayAvailable,
                isLoading = loadingState == LoadingState.Option2Loading,
                onClick = {
                    analyticsViewModel.trackGooglePayClicked(viewModel.paymentParams)
                    viewModel.startGooglePay()
                },
            )
        }

        PaymentMethod.CARD -> {
            TextTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                text = stringResource(id = R.string.lbl_payment_card),
            )
            CardFields(viewModel, payButtonEnabled)
            Spacer(modifier = Modifier.weight(1f))
            // The click logs analytics before starting the card payment, which is handed the
            // payment view model.
            PayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(id = R.string.btn_pay),
                enabled = payButtonEnabled.value,
                isLoading = loadingState == LoadingState.Option1Loading,
                onClick = {
                    analyticsViewModel.trackCardPayClicked(viewModel.paymentParams)
                    viewModel.payByCard(paymentViewModel)
                },
            )
        }

        PaymentMethod.GOOGLE_PAY_AND_CARD -> {
            TextTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                text = stringResource(id = R.string.lbl_payment_methods),
            )
            GooglePayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                enabled = isGooglePayAvailable,
                isLoading = loadingState == LoadingState.Option2Loading,
                onClick = {
                    analyticsViewModel.trackGooglePayClicked(viewModel.paymentParams)
                    viewModel.startGooglePay()
                },
            )
            PaymentMethodsDivider(modifier = Modifier.padding(vertical = 20.dp))
            // In the combined layout a fixed 36dp gap replaces the weighted spacer used in the
            // card-only layout.
            CardFields(viewModel, payButtonEnabled)
            Spacer(modifier = Modifier.height(36.dp))
            PayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(id = R.string.btn_pay),
                enabled = payButtonEnabled.value,
                isLoading = loadingState == LoadingState.Option1Loading,
                onClick = {
                    analyticsViewModel.trackCardPayClicked(viewModel.paymentParams)
                    viewModel.payByCard(paymentViewModel)
                },
            )
        }
    }
}

/**
 * Validity is not kept between edits: each recomposition rebuilds the three flags from the view
 * model's current text, and the input callbacks read those flags to decide whether to accept text
 * and where to move focus.
 */
@Composable
fun CardFields(
    viewModel: CardInputViewModel,
    payButtonEnabled: MutableState<Boolean>,
) {
    val focusManager = LocalFocusManager.current
    var showCvvInfoDialog by remember { mutableStateOf(false) }
    // Remembered so the same three requesters stay attached to their fields across recompositions.
    val (focusRequesterCardNumber, focusRequesterExpiry, focusRequesterCvv) = remember { FocusRequester.createRefs() }
    val detectedBrand = detectCardBrand(viewModel.cardNumber)
    var isCardNumberValid by remember { mutableStateOf(false) }
    var isExpiryValid by remember { mutableStateOf(false) }
    var isCvvValid by remember { mutableStateOf(false) }
    // The number must have exactly the length of the detected brand and also pass
    // isValidCardNumber, so a 15-character number under a brand whose length is 16 is invalid
    // whatever its digits.
    isCardNumberValid =
        viewModel.cardNumber.length == detectedBrand.length && isValidCardNumber(viewModel.cardNumber)

    // Requires exactly four characters before isValidExpiry is consulted.
    isExpiryValid =
        viewModel.expirationDate.length == 4 && isValidExpiry(viewModel.expirationDate)

    // CVV is checked by length alone: exactly three characters.
    isCvvValid = viewModel.cvv.length == 3

    // The pay button is enabled only when all three checks pass.
    payButtonEnabled.value = isCardNumberValid && isExpiryValid && isCvvValid

    CardNumberField(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        value = viewModel.cardNumber,
        focusRequester = focusRequesterCardNumber,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusRequesterExpiry.requestFocus() }),
        onCardNumberChange = {
            if (!isCardNumberValid || it.length <= viewModel.cardNumber.length) {
                // Once the number is valid, only edits that keep or shrink its length get through.
                // With a valid 16-character number, a 17th digit is dropped, but a backspace to 15
                // is accepted.
                viewModel.updateCardNumber(it)
            }
        },
        onCardNumberSet = { if (isCardNumberValid) focusRequesterExpiry.requestFocus() },
        onCardNumberPaste = {
            viewModel.updateCardNumber(it)
            if (isCardNumberValid && isExpiryValid) {
                // These flags still hold the values from the last composition, because they are
                // recomputed only on the recomposition that follows updateCardNumber.
                focusRequesterCvv.requestFocus()
            } else if (isCardNumberValid) {
                focusRequesterExpiry.requestFocus()
            }
        },
        onBackspace = { focusRequesterCardNumber.requestFocus() },
    )

    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 34.dp, end = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ExpirationDateField(
            modifier = Modifier.weight(1f),
            value = viewModel.expirationDate,
            focusRequester = focusRequesterExpiry,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusRequesterCvv.requestFocus() }),
            events = viewModel.expirationDateEvents,
            onExpirationDateChange = {
                if (!isExpiryValid || it.length <= viewModel.expirationDate.length) {
                    // Same rule as the card number: a complete, valid expiry accepts only edits
                    // that do not lengthen it.
                    viewModel.updateExpirationDate(it)
                }
            },
            onExpirationDateSet = { if (isExpiryValid) focusRequesterCvv.requestFocus() },
        )
        Spacer(modifier = Modifier.width(16.dp))
        CvvField(
            modifier = Modifier.weight(1f),
            value = viewModel.cvv,
            focusRequester = focusRequesterCvv,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            onCvvChange = {
                if (!isCvvValid || it.length <= viewModel.cvv.length) {
                    // A three-character CVV refuses further characters, but deletions still pass.
                    viewModel.updateCvv(it)
                }
            },
            onCvvSet = { if (isCvvValid) focusManager.clearFocus() },
            onInfoClick = { showCvvInfoDialog = true },
        )
    }

    // The dialog stays composed while the flag is true; dismissing it resets the flag.
    if (showCvvInfoDialog) {
        InfoDialog(
            title = stringResource(id = R.string.lbl_cvv_info_title),
            text = stringResource(id = R.string.lbl_cvv_info_text),
            onDismiss = { showCvvInfoDialog = false },
        )
    }
}

/**
 * Entry composable that wires the three view models into the scaffolded screen and routes
 * navigation events to the NavController.
 */
@Composable
fun PaymentDetailsScreen(
    navController: NavController,
    viewModel: CardInputViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // Runs once per entry into composition, so the open event is tracked a single time and the
    // payment view model receives the params before the user can act.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackingOpenPayment(viewModel.paymentParams)
        paymentViewModel.setPaymentParams(viewModel.paymentParams)
    }
    // The cast throws unless the hosting context is a ComponentActivity, and the same instance
    // supplies the window flagged below.
    val activity = LocalContext.current as ComponentActivity
    // One scroll state is passed to both the top bar and the scrolling content.
    val scrollState = rememberScrollState()
    NavigationHandler(navigationEvents(viewModel), navController)
    // Keep card data out of screenshots and screen recordings
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE,
    )
    // The insets keep the bars and content clear of the system status and navigation bars.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .statusBarsPadding(),
        topBar = {
            PaymentDetailsScreenContentTop(
                scrollState = scrollState,
                activity = activity,
            )
        },
        content = {
            PaymentDetailsScreenContent(
                scrollState = scrollState,
                viewModel = viewModel,
                paymentViewModel = paymentViewModel,
                analyticsViewModel = analyticsViewModel
            )
        },
    )
}
