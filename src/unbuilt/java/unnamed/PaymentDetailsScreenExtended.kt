/*
 * Builds the Compose payment details screen: a header with an optional icon, the company name, the
 * formatted bill amount and a description, then card entry fields, a Google Pay button or both,
 * depending on the payment parameters. Control flows from PaymentDetailsScreenExtended through its
 * Scaffold content into PaymentMethodsContent and then CardFieldsExtended. CardFormViewModel holds
 * the entered card number, expiry, CVV and payment parameters that every level reads.
 * CardFieldsExtended writes card validity into a MutableState owned by PaymentMethodsContent, and
 * that state enables the pay button. A pay click calls onPayClick and then makePayment, and a
 * Close payment state finishes the activity.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velvetec.ecomsdk.VelvetecSDK

@Composable
fun PaymentDetailsScreenExtended(
    navController: NavController,
    viewModel: CardFormViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Keyed on Unit, so tracking starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackUiState(analyticsState = paymentViewModel.uiState, context = viewModel)
    }

    // The cast throws ClassCastException unless the screen is hosted by a ComponentActivity; the
    // activity's window is needed for the secure flag below.
    val context = (LocalContext.current as ComponentActivity)
    val scrollState = rememberScrollState()

    // Passes the view model's event flow to handleEvents together with the nav controller and the
    // host activity.
    handleEvents(viewModel.eventFlow(), navController, context)

    // FLAG_SECURE keeps the card entry screen out of screenshots and non-secure displays; this
    // runs again on every recomposition of this function.
    context.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    Scaffold(
        modifier = Modifier
            .composed { statusBarsPadding() }
            .composed { navigationBarsPadding() },
        topBar = { PaymentDetailsBackButtonContent(scrollState, context) },
        content = { PaymentDetailsScreenExtendedContent(scrollState, viewModel, paymentViewModel, analyticsViewModel) }
    )
}

@Composable
fun PaymentDetailsScreenExtendedContent(
    scrollState: ScrollState,
    viewModel: CardFormViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 32.dp)
    ) {
        // An iconPayment of -1 means no icon, so both the image and its spacer are skipped.
        if (VelvetecSDK.getAppStyle().iconPayment != -1) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(VelvetecSDK.getAppStyle().iconPayment),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(Modifier.height(16.dp))
        }

        // With an empty company name, the name row and its 16dp spacer are omitted.
        if (VelvetecSDK.getNameCompany().isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CompanyNameText(text = VelvetecSDK.getNameCompany())
            }

            Spacer(Modifier.height(16.dp))
        }

        // With null paymentParams, the amount, the description and all payment methods are
        // skipped, and only the icon and the name can appear.
        viewModel.paymentParams?.let { params ->
            if (params.billAmount > 0.0) {
                val numberPattern = CurrencyUtils.formatAmount(params.billAmount)
                    .trim()
                // walks the amount from the left, inserting a space after every third character
                // of each part, then reverses the collected text
                val amountGroupedBySpaces = buildString {
                    var index = 0
                    for (digit in numberPattern) {

                        if (index == 3) {
                            append(' ')
                            append(digit)
                            index = 1
                        } else {
                            if (digit == '.' || digit == ',') {
                                append(digit)
                                index = 0
                            } else {
                                append(digit)
                                index++
                            }
                        }
                    }
                }
                    .reversed()

                // The hryvnia symbol takes priority over the currency looked up from billCurrency
                // whenever the SDK reports UAH symbol mode.
                val currencyString = if (VelvetecSDK.isUAHSymbol()) {
                    "₴"
                } else {
                    CurrencyUtils.getCurrencyString(params.billCurrency)
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AmountText(
                        text = stringResource(
                            R.string.card_amount_without_label,
                            amountGroupedBySpaces,
                            currencyString
                        )
                    )
                }

                Spacer(Modifier.height(8.dp))
            }

            if (!params.description.isNullOrEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DescriptionText(text = params.description)
                }
            }

            Spacer(Modifier.height(32.dp))
            // Passes this Column's scope so that PaymentMethodsContent can use weight spacers.
            PaymentMethodsContent(
                this,
                viewModel, paymentViewModel, analyticsViewModel
            )
        }
    }
}

@Composable
fun PaymentMethodsContent(
    contentView: ColumnScope,
    viewModel: CardFormViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Written on every composition by CardFieldsExtended, and read here as the enabled flag of the
    // card pay buttons.
    val isButtonEnabled = remember { mutableStateOf(false) }
    val isGooglePayButtonEnabled = remember { mutableStateOf(false) }

    val buttonState by viewModel.buttonStateFlow.collectAsState()
    val state by paymentViewModel.paymentStateFlow.collectAsState()

    val activity = LocalContext.current as Activity
    // Remembered once, so the listener keeps its first testEnvironment value; missing params
    // default it to true. Its trailing lambda enables the Google Pay button when StateListener
    // invokes it.
    val listener = remember {
        StateListener(
            ErrorDismissHandler(activity),
            viewModel.paymentParams?.testEnvironment ?: true
        ) {
            isGooglePayButtonEnabled.value = true
        }
    }

    // Checked during composition, so a Close payment state closes the activity as soon as it is
    // collected.
    if (state == PaymentState.Close) {
        activity.finish()
    }

    // Hands the listener to the card form once, on first composition.
    LaunchedEffect(Unit) {
        viewModel.setupCardForm(listener)
    }

    val params = viewModel.paymentParams
    // Null params or googlePayEnabled false gives CardFields. Enabled with onlyGooglePay true
    // gives GooglePayOnly. Enabled with onlyGooglePay false gives GooglePayEnabled, which shows
    // both methods.
    val paymentMethod = if (params != null && params.googlePayEnabled) {
        if (params.onlyGooglePay) PaymentMethod.GooglePayOnly else PaymentMethod.GooglePayEnabled
    } else {
        PaymentMethod.CardFields
    }

    when (paymentMethod) {
        PaymentMethod.GooglePayOnly -> {
            with(contentView) {
                // Takes the leftover height in the parent Column so the button sits below it.
                Spacer(Modifier.weight(1f))
            }

            CardGooglePayAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                isEnabled = isGooglePayButtonEnabled.value,
                isLoading = buttonState == PaymentState.Option2Loading,
                onClick = {
                    viewModel.onGooglePayClick(analyticsViewModel::trackClick)
                }
            )
        }

        PaymentMethod.CardFields -> {
            CardFieldsExtended(viewModel, isButtonEnabled)

            with(contentView) {
                Spacer(Modifier.weight(1f))
            }

            ButtonState(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(R.string.payment_pay_lbl),
                isEnabled = isButtonEnabled.value,
                isLoading = buttonState == PaymentState.Option1Loading,
                onClick = {
                    viewModel.onPayClick(analyticsViewModel::trackClick)
                    paymentViewModel.makePayment()
                }
            )
        }

        PaymentMethod.GooglePayEnabled -> {
            TitleText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                text = stringResource(R.string.payment_methods_lbl)
            )

            CardGooglePayAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                isEnabled = isGooglePayButtonEnabled.value,
                isLoading = buttonState == PaymentState.Option2Loading,
                onClick = {
                    viewModel.onGooglePayClick(analyticsViewModel::trackClick)
                }
            )

            PaymentMethodsDivider(Modifier.padding(vertical = 20.dp))

            CardFieldsExtended(viewModel, isButtonEnabled)

            ButtonState(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
                text = stringResource(R.string.payment_pay_lbl),
                isEnabled = isButtonEnabled.value,
                isLoading = buttonState == PaymentState.Option1Loading,
                onClick = {
                    viewModel.onPayClick(analyticsViewModel::trackClick)
                    paymentViewModel.makePayment()
                }
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CardFieldsExtended(
    viewModel: CardFormViewModel,
    payButtonEnabled: MutableState<Boolean>
) {
    val focusManager = LocalFocusManager.current
    val isInputFocused = remember { mutableStateOf(false) }
    // createRefs supplies the requesters destructured on the next line for card number, expiry and
    // CVV.
    val focusRequesters = remember { FocusRequester.createRefs() }
    val (cardNumberFocus, expiryFocus, cvvFocus) = focusRequesters

    // The brand is detected again from the current card number on each composition, and its
    // maxLength sets the length a valid number must have.
    val brand = CardUtils.detectCardBrand(viewModel.cardNumber)

    val isCardNumberValid = remember { mutableStateOf(false) }
    val isExpirationDateValid = remember { mutableStateOf(false) }
    val isCvvValid = remember { mutableStateOf(false) }

    // All three validity states are recomputed from the view model on every composition, so the
    // remembered holders only carry the latest result into the callbacks below.
    isCardNumberValid.value = viewModel.cardNumber.length == brand.maxLength
            && CardUtils.isValidCardNumber(viewModel.cardNumber)

    // Expiry must be exactly 4 characters and also pass CardUtils.isValidExpiry.
    isExpirationDateValid.value = viewModel.expirationDate.length == 4
            && CardUtils.isValidExpiry(viewModel.expirationDate)

    // CVV validity is only a length check of exactly 3 characters.
    isCvvValid.value = viewModel.cvv.length == 3

    // Writes into the caller's state, and the pay button is enabled only when all three fields are
    // valid.
    payButtonEnabled.value = isCardNumberValid.value
            && isExpirationDateValid.value
            && isCvvValid.value

    CardNumberField(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        viewModel.cardNumber,
        cardNumberFocus,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        KeyboardActions(onNext = { expiryFocus.requestFocus() }),
        {
            // Once the number is valid, longer input is rejected but equal or shorter input is
            // accepted. With a valid 16-character number, a 17th character is dropped, while
            // deleting down to 15 is stored.
            if (!isCardNumberValid.value || it.length <= viewModel.cardNumber.length) {
                viewModel.setCardNumber(it)
            }
        },
        { isCardNumberValid.value },
        {
            // Moves focus only when the number is valid. It goes straight to CVV if the expiry is
            // already valid and the CVV is empty, and otherwise to expiry.
            if (isCardNumberValid.value) {
                if (isExpirationDateValid.value && viewModel.cvv.isEmpty()) {
                    cvvFocus.requestFocus()
                } else {
                    expiryFocus.requestFocus()
                }
            }
        },
        { cardNumberFocus.requestFocus() }
    )

    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .fillMaxWidth()
    ) {
        expirationDateField(
            Modifier.weight(1f),
            viewModel.expirationDate,
            expiryFocus,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            KeyboardActions(onNext = { cvvFocus.requestFocus() }),
            viewModel.expirationDateDelegate,
            {
                // Same rule as the card number: a valid expiry cannot grow, but it can still be
                // edited down.
                if (!isExpirationDateValid.value || it.length <= viewModel.expirationDate.length) {
                    viewModel.setExpirationDate(it)
                }
            },
            {
                // Focus moves to CVV only after the expiry becomes valid.
                if (isExpirationDateValid.value) {
                    cvvFocus.requestFocus()
                }
            }
        )

        Spacer(Modifier.width(16.dp))

        CvvField(
            Modifier.weight(1f),
            viewModel.cvv,
            cvvFocus,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            KeyboardActions(onDone = { focusManager.clearFocus() }),
            {
                // Same rule for CVV: after 3 characters, longer input is ignored and deletions are
                // kept.
                if (!isCvvValid.value || it.length <= viewModel.cvv.length) {
                    viewModel.cvv = it
                }
            },
            {
                // Clears focus, which closes the keyboard, only once the CVV is valid.
                if (isCvvValid.value) {
                    focusManager.clearFocus()
                }
            },
            { isInputFocused.value = true }
        )
    }

    // The last CvvField callback sets this flag. The dialog stays until its dismiss callback
    // resets the flag to false.
    if (isInputFocused.value) {
        InfoDialog(
            stringResource(2131951763),
            stringResource(2131951762),
            { isInputFocused.value = false }
        )
    }
}
