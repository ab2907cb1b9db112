/*
 * Renders the token payment screen inside a Scaffold and turns token payment events into finish or
 * error calls on PaymentViewModel. TokenPaymentScreen sets up the window, one event collector and
 * the toolbar. It then passes a shared scroll state and all three view models to
 * TokenPaymentScreenContent. The content reads params, amount, card fields and button state from
 * TokenPaymentViewModel and picks one of three layouts: GooglePay only, card only, or both.
 * Remembered flags for the GooglePay sheet, the validation error and the proceed-button enabling
 * are shared between the fields, delegates and buttons of whichever layout is shown.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity

@Composable
fun TokenPaymentScreen(
    viewModel: TokenPaymentViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // The cast means this screen must be hosted by a TokenPaymentActivity; any other context
    // throws ClassCastException on the first composition.
    val activity = LocalContext.current as TokenPaymentActivity
    val scrollState = rememberScrollState()
    // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view. Because
    // this call is not inside an effect, it runs again on every recomposition.
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    // SideEffect runs after every successful composition, so cancel is called each time the screen
    // recomposes while animatorFingerprint is true, not just once.
    SideEffect {
        if (viewModel.animatorFingerprint) {
            Fingerprint.cancel()
        }
    }
    // Keyed on Unit, this collector starts once when the screen enters composition and runs until
    // it leaves. Any event type other than the four matched here falls into else and is ignored.
    LaunchedEffect(Unit) {
        viewModel.tokenPaymentEvent.collect { event ->
            when (event) {
                None -> Unit
                is PaidBy3DSecure -> {
                    // True only when all three flags agree. For example, console=true,
                    // preAuth=false and sync=true gives true, but the same values with
                    // preAuth=true give false.
                    val sendFingerData =
                        viewModel.console && !viewModel.preAuth && viewModel.sync
                    // The token carries the event's 3-D Secure data and recurrent protocol along
                    // with the view-model flags, and is handed to toFinish together with
                    // sendFingerData.
                    GenericToken2(
                        viewModel.showFingerprint,
                        viewModel.console,
                        viewModel.preAuth,
                        event.secure3D,
                        event.recurrentProtocol,
                    ).also {
                        paymentViewModel.toFinish(activity, it, sendFingerData)
                    }
                }
                is ProtocolError -> {
                    // The protocol error text becomes the message of SdkException 2110, which is
                    // passed to toError with the activity.
                    SdkException(2110, event.errorMessage).also {
                        paymentViewModel.toError(activity, it)
                    }
                }
                // This branch matches the same way as PaidBy3DSecure, but it builds a GenericToken
                // whose fourth argument is null because this event carries no 3-D Secure data.
                None3DSecure -> {
                    val sendFingerData =
                        viewModel.console && !viewModel.preAuth && viewModel.sync
                    GenericToken(
                        viewModel.showFingerprint,
                        viewModel.console,
                        viewModel.preAuth,
                        null,
                    ).also {
                        paymentViewModel.toFinish(activity, it, sendFingerData)
                    }
                }
                else -> Unit
            }
        }
    }

    // The composed modifiers paint the neutral background and pad below the status bar. The
    // toolbar's back action finishes the activity directly, without sending any event.
    Scaffold(
        modifier = Modifier
            .composed { Modifier.background(color = colorResource(id = R.color.colorNeutral0A)) }
            .composed { Modifier.windowInsetsPadding(WindowInsets.statusBars) },
        topBar = {
            showToolbar(
                scrollState = scrollState,
                onBackClick = {
                    activity.finish()
                }
            )
        },
    ) {
        // The toolbar and the content column receive the same scrollState, so the toolbar can
        // react to how far the column is scrolled.
        TokenPaymentScreenContent(scrollState, viewModel, paymentViewModel, analyticsViewModel)
    }
}

/**
 * Shows the fingerprint image beside the cancel label in a Row that the caller positions. Because
 * the image has a null contentDescription, accessibility services skip it and announce only the
 * text.
 */
@Composable
fun FingerprintWidget(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(id = R.drawable.fingerprint),
            contentDescription = null
        )
        TextBody(
            text = stringResource(R.string.action_cancel)
        )
    }
}

/**
 * Builds the scrolling body of the screen: the bill and order details, the amount line, and then
 * the payment controls for the mode chosen from params.
 */
@Composable
fun TokenPaymentScreenContent(
    scrollState: ScrollState,
    viewModel: TokenPaymentViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // Starts as false and is handed to TokenPaymentCollector. Every GooglePay button uses it as
    // its enable flag, so those buttons stay disabled until the state is set to true.
    val showCardSheet = remember { mutableStateOf(false) }
    // Option2Loading shows the spinner on the GooglePay button and Option1Loading shows it on the
    // proceed button; any other state shows neither.
    val buttonState by viewModel.state.collectAsState()
    val focusRequester = remember { FocusRequester() }
    // Set to true by the card field's showError callback and back to false by
    // ValidateErrorMessage; the card-only and combined layouts share it.
    val showError = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val isLoading = remember { mutableStateOf(false) }
    // This value is reassigned on every recomposition and is used as the proceed button's enable
    // flag. For example, a card number "12" gives false and "123" gives true, unless isFirstEntry
    // is set.
    isLoading.value = (viewModel.cardNumber.length == 3 || viewModel.isFirstEntry)
    val context = LocalContext.current as Activity
    // The remember has no keys, so uiState is built once. testEnvironment defaults to true when
    // params is null, and a later change to params does not rebuild it.
    val uiState = remember {
        PaymentUiState(
            TokenPayProceedAction(context),
            viewModel.params?.testEnvironment ?: true,
            TokenPaymentCollector(showCardSheet)
        )
    }
    // observeState is started once with the remembered uiState and stays active while the content
    // is composed.
    LaunchedEffect(Unit) {
        viewModel.observeState(uiState)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextBody(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.payment)
        )

        // When params is null, both detail rows are skipped. Each row is also skipped when its
        // text is null or empty.
        viewModel.params?.let { params ->
            if (!params.billNumber.isNullOrEmpty()) {
                DescriptionText(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                    title = params.billNumber,
                    subtitle = stringResource(R.string.bill_number)
                )
            }
            if (!params.description.isNullOrEmpty()) {
                // The description is destructured into a title and subtitle pair for the second
                // detail row.
                val (title, subtitle) = getOrderDescriptionTextAndSubtitle(params.description)
                DescriptionText(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                    title = title,
                    subtitle = subtitle
                )
            }
        }

        // When params or billCurrency is null, an empty currency string is passed to the formatted
        // amount text.
        DescriptionText(
            modifier = Modifier.padding(16.dp),
            title = stringResource(
                R.string.amount_with_currency,
                formatAmount(viewModel.amount),
                viewModel.params?.billCurrency?.let {
                    getCurrencyString(it)
                } ?: ""
            ),
            subtitle = stringResource(id = R.string.enter_card_details)
        )
        // 1 = Google Pay only, 2 = card only, 3 = Google Pay and card
        val currentParams = viewModel.params
        // Trace: when params is null or googlePayEnabled is false, the mode is 2. When
        // googlePayEnabled is true, onlyGooglePay=true gives 1 and onlyGooglePay=false gives 3.
        val paymentMode = if (currentParams != null && currentParams.googlePayEnabled) {
            if (currentParams.onlyGooglePay) 1 else 3
        } else {
            2
        }
        // The layout is chosen by the value IndexUtils.decrement returns. Branch 0 shows only the
        // GooglePay button, 1 shows the card field and proceed button, and 2 shows both. Any other
        // value renders nothing below the amount line.
        when (IndexUtils.decrement(paymentMode)) {
            0 -> {
                // The weighted Spacer takes up the free height, which pushes the GooglePay button
                // toward the bottom of the column.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                GooglePayButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    enable = showCardSheet.value,
                    loading = buttonState == ButtonState.Option2Loading,
                    onUnsavedPaymentAction = GooglePayOnlyClickAction(analyticsViewModel = analyticsViewModel, viewModel = viewModel),
                )
            }
            1 -> {
                // The header title is built by masking cardMask, then formatting it together with
                // the brand icon looked up from that same mask.
                val brand = CardUtils.getCardBrandIcon(viewModel.cardMask)
                showPaymentHeader(
                    title = CardUtils.formatCardNumber(CardUtils.maskCardNumber(viewModel.cardMask), brand)
                )
                // The card field is hidden on first entry. In that case isLoading is true, so the
                // proceed button is still enabled.
                if (!viewModel.isFirstEntry) {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // NumberPassword shows a numeric keypad and hides the typed digits. The
                        // showError lambda is remembered against the showError state, so the field
                        // receives the same callback on each recomposition.
                        CardNumberField(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .weight(0.5f),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done
                            ),
                            value = viewModel.cardNumber,
                            focusRequester = focusRequester,
                            viewModelPaymentInput = CardInputDelegate(
                                viewModel = viewModel,
                                isLoading = isLoading
                            ),
                            viewModelPayment = CardFieldActionDelegate(focusManager, isLoading),
                            showError = remember(showError) {
                                { showError.value = true }
                            }
                        )
                        // Giving both row children weight 0.5 leaves the card field half the row
                        // width.
                        Spacer(
                            modifier = Modifier
                                .weight(0.5f)
                        )
                    }
                }
                // The error message stays visible until its validateError callback clears
                // showError.
                if (showError.value) {
                    ValidateErrorMessage(
                        text = stringResource(R.string.enter_correct_card_number),
                        contentDescription = stringResource(R.string.content_description_enter_correct_card_number),
                        validateError = remember(showError) { { showError.value = false } },
                    )
                }
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                )
                // Clicking runs CardPayClickAction, and the button is enabled only while
                // isLoading.value is true.
                ProceedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    title = stringResource(id = R.string.google_pay),
                    enable = isLoading.value,
                    loading = buttonState == ButtonState.Option1Loading,
                    onUnsavedPaymentAction = CardPayClickAction(
                        analyticsViewModel = analyticsViewModel,
                        paymentViewModel = paymentViewModel,
                        viewModel = viewModel,
                    ),
                )
            }
            // The combined layout stacks the GooglePay button, a divider and the card path. Unlike
            // branch 1, its header shows cardMask as is, and its field uses
            // TokenPaymentViewDelegate and FieldActionDelegate.
            2 -> {
                TextBody(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 30.dp),
                    text = stringResource(id = R.string.choose_payment_method)
                )
                // This button uses GooglePayClickAction, while the GooglePay-only layout uses
                // GooglePayOnlyClickAction; both buttons are enabled by showCardSheet.
                GooglePayButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    enable = showCardSheet.value,
                    loading = buttonState == ButtonState.Option2Loading,
                    onUnsavedPaymentAction = GooglePayClickAction(analyticsViewModel = analyticsViewModel, viewModel = viewModel),
                )
                SectionDivider(modifier = Modifier.padding(vertical = 20.dp))
                showPaymentHeader(
                    title = viewModel.cardMask
                )
                if (!viewModel.isFirstEntry) {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        CardNumberField(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .weight(0.5f),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done
                            ),
                            value = viewModel.cardNumber,
                            focusRequester = focusRequester,
                            viewModelPaymentInput = TokenPaymentViewDelegate(
                                viewModel = viewModel,
                                isLoading = isLoading
                            ),
                            viewModelPayment = FieldActionDelegate(focusManager, isLoading),
                            showError = remember(showError) {
                                { showError.value = true }
                            }
                        )
                        Spacer(
                            modifier = Modifier
                                .weight(0.5f)
                        )
                    }
                }
                if (showError.value) {
                    ValidateErrorMessage(
                        text = stringResource(R.string.enter_correct_card_number),
                        contentDescription = stringResource(R.string.content_description_enter_correct_card_number),
                        validateError = remember(showError) { { showError.value = false } },
                    )
                }
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                )
                // The widget appears only while showFingerprint is true, and it is centred by the
                // column's horizontal alignment.
                if (viewModel.showFingerprint){
                    FingerprintWidget(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                // PayClickAction handles the click. Enable and loading follow the same isLoading
                // and Option1Loading rules as in the card-only layout.
                ProceedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    title = stringResource(id = R.string.pay_short),
                    enable = isLoading.value,
                    loading = buttonState == ButtonState.Option1Loading,
                    onUnsavedPaymentAction = PayClickAction(
                        analyticsViewModel = analyticsViewModel,
                        paymentViewModel = paymentViewModel,
                        viewModel = viewModel,
                    ),
                )
            }
            else -> {}
        }
    }
}
