/*
 * Builds the card-payment screen in Compose and routes the user to a card, Google Pay or
 * PrivatButton payment. CardPaymentScreen sets up the secure window, keyboard-aware scrolling and
 * tap-to-dismiss handling, then hosts PaymentDetailsScreenContent. PaymentDetailsScreenContent
 * shows the order details, writes the bill amount into GooglePayHelper.totalPrice and passes the
 * rest to PaymentMethodsContent. PaymentMethodsContent picks a layout from
 * helperViewModel.getPaymentMethod and reflects the CardPaymentViewModel state flows as loading
 * indicators. CardFields writes the typed card values into HelperViewModel and writes their
 * combined validity into a MutableState that enables the pay button, which then calls payByCard.
 */
package com.velvetec.ecomsdk.ui.card

import android.content.Intent
import android.net.Uri
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController

import com.fenlazo.R
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.CardPaymentParams
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.components.BaseDialog
import com.velvetec.ecomsdk.ui.components.GooglePayButton
import com.velvetec.ecomsdk.ui.components.PaymentMethodDivider
import com.velvetec.ecomsdk.ui.components.PrivatButton
import com.velvetec.ecomsdk.ui.components.PureTextButton
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TextWithSubtitle
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.input.card.CardNumberField
import com.velvetec.ecomsdk.ui.components.input.card.CvvField
import com.velvetec.ecomsdk.ui.components.input.card.ExpirationDateField
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper
import com.velvetec.ecomsdk.util.getCurrencyString
import com.velvetec.ecomsdk.util.getOrderDescriptionTextAndSubtitle

import kotlinx.coroutines.launch

/**
 * Recomputes the validity of all three fields from the HelperViewModel values each time it
 * recomposes and writes the result into payButtonEnabled, so the caller's pay button follows the
 * form without extra callbacks; focus moves from number to expiry to CVV as each field completes.
 */
@Composable
fun CardFields(
    viewModel: HelperViewModel,
    payButtonEnabled: MutableState<Boolean>,
) {
    val focusManager = LocalFocusManager.current
    var showCvvDialog by remember { mutableStateOf(false) }
    val cardNumberFocusRequester = remember { FocusRequester() }
    val dateFocusRequester = remember { FocusRequester() }
    val cvvFocusRequester = remember { FocusRequester() }
    // The brand is derived from the current number, and its cardLength is the exact length the
    // number must reach before it can count as valid.
    val cardBrand = CardUtils.getCardBrand(viewModel.cardNumber)
    var cardNumberValid by remember { mutableStateOf(false) }
    var expirationValid by remember { mutableStateOf(false) }
    var cvvValid by remember { mutableStateOf(false) }
    // The number must have exactly the brand's length and also pass isValidCardNumber; for
    // example, if the brand's cardLength is 16, a 15-character number stays invalid whatever the
    // other check returns.
    cardNumberValid =
        viewModel.cardNumber.length == cardBrand.cardLength && CardUtils.isValidCardNumber(viewModel.cardNumber)
    // The stored expiry must be exactly 4 characters long and also pass isValidExpDate.
    expirationValid =
        viewModel.expirationDate.length == 4 && CardUtils.isValidExpDate(viewModel.expirationDate)
    // The CVV check is length only: exactly 3 characters, so a 4-character code never enables the
    // button.
    cvvValid = viewModel.cvv2.length == 3
    // All three checks must hold at once; this write happens during composition, and the caller
    // reads the same state as the button's enabled flag.
    payButtonEnabled.value = cardNumberValid && expirationValid && cvvValid

    val defaultModifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth()

    // The lambdas are positional: the first stores each edit, the second marks the number
    // complete, the third takes a scan result, and the fourth focuses the number field.
    CardNumberField(
        defaultModifier,
        viewModel.cardNumber,
        cardNumberFocusRequester,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        KeyboardActions(onNext = {
            dateFocusRequester.requestFocus()
        }),
        {
            cardNumberValid = false
            viewModel.cardNumber = it
        },
        {
            cardNumberValid = true
        },
        {
            // A null scan result leaves the fields and focus unchanged; a non-null one is passed
            // to onCardScanned and focus jumps straight to the expiry field.
            it?.let {
                viewModel.onCardScanned(it)
                cardNumberValid = true
                dateFocusRequester.requestFocus()
            }
        },
        {
            cardNumberFocusRequester.requestFocus()
        }
    )

    // Bottom alignment lines up the expiry and CVV fields along their lower edge even if their
    // heights differ.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 34.dp, end = 20.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        ExpirationDateField(
            Modifier.weight(1f),
            viewModel.expirationDate,
            dateFocusRequester,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            KeyboardActions(onNext = {
                cvvFocusRequester.requestFocus()
            }),
            {
                expirationValid = false
                viewModel.expirationDate = it
            },
            {
                // Completing the expiry moves focus on to the CVV field, so the user can keep
                // typing without tapping it.
                expirationValid = true
                try {
                    cvvFocusRequester.requestFocus()
                } catch (e: Exception) {
                    // the CVV field may not be attached yet
                }
            }
        )

        Spacer(Modifier.width(16.dp))

        // The third lambda only opens the CVV help dialog; the dialog is drawn below, outside the
        // Row.
        CvvField(
            Modifier.weight(1f),
            viewModel.cvv2,
            cvvFocusRequester,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            {
                cvvValid = false
                viewModel.cvv2 = it
            },
            {
                // A complete CVV ends the focus chain by clearing focus instead of moving it to
                // another field.
                cvvValid = true
                focusManager.clearFocus()
            },
            {
                showCvvDialog = true
            }
        )
    }

    // The dialog is shown while the flag is true, and its dismiss lambda sets the flag back to
    // false.
    if (showCvvDialog) {
        BaseDialog(
            stringResource(R.string.dialog_cvv_title),
            stringResource(R.string.dialog_cvv_description),
            { showCvvDialog = false }
        )
    }
}

/**
 * Root screen: LocalContext must be a CardPaymentActivity, because the cast throws
 * ClassCastException for any other context.
 */
@Composable
fun CardPaymentScreen(
    cardPaymentParams: CardPaymentParams,
    navController: NavController,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // Keyed on Unit, this effect runs once when the screen enters composition, so the analytics
    // event is not repeated on recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.CardPayment)
    }

    val context = LocalContext.current as CardPaymentActivity

    // Keep card data out of screenshots and the recent apps preview
    context.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // This is the IME bottom inset in pixels; reading it here makes each change recompose the
    // screen and restart the effect keyed on it.
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)

    // Stores the last seen inset so the effect can work out how much it changed.
    var previousKeyboardHeight by remember { mutableStateOf(0) }

    // This re-runs whenever the keyboard inset changes. It scrolls by how much the inset grew so the
    // focused fields stay visible above the keyboard. When the keyboard closes, the inset is 0 and
    // the scroll does not move.
    LaunchedEffect(keyboardHeight) {
        // Example: the keyboard opening from 0 to 800 px gives a delta of 800 and scrolls 800 px;
        // a later change from 800 to 850 scrolls only 50 more.
        val delta = keyboardHeight - previousKeyboardHeight
        previousKeyboardHeight = keyboardHeight
        if (delta > 0) {
            // The scroll runs in the remembered scope rather than the effect's own, so a further
            // inset change that restarts the effect does not cancel a scroll already in progress.
            coroutineScope.launch {
                scrollState.scrollBy(delta.toFloat())
            }
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Navigation bar padding and then IME padding keep the content above both, and the tap
    // detector covers the whole Scaffold area outside the inputs.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            // Tapping outside the inputs hides the keyboard
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            },
        topBar = {
            TopBar(
                stringResource(R.string.payment_title),
                scrollState.value != 0,
            ) {
                // The top bar's back action hides the keyboard before finishing the activity; the
                // second TopBar argument is true once the content has scrolled away from the top.
                keyboardController?.hide()
                context.finish()
            }
        }
    ) {
        // The Scaffold's inner padding is applied to the content so it does not sit under the top
        // bar.
        PaymentDetailsScreenContent(
            modifier = Modifier.padding(it),
            scrollState = scrollState,
            cardPaymentParams = cardPaymentParams,
            cardPaymentViewModel = cardPaymentViewModel,
            helperViewModel = helperViewModel,
            analyticsViewModel = analyticsViewModel,
        )
    }
}

/**
 * Lays out one scrolling column: order title, optional bill number, description and amount, the
 * payment methods, and the document link at the bottom.
 */
@Composable
fun PaymentDetailsScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    cardPaymentParams: CardPaymentParams,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        TitleText(
            Modifier.fillMaxWidth(),
            stringResource(R.string.payment_order_title),
        )

        // Only the text before the first ':' is shown; for example "123:abc" shows "123", and a
        // value with no ':' is shown whole.
        if (!cardPaymentParams.billNumber.isNullOrEmpty()) {
            TextWithSubtitle(
                Modifier
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                cardPaymentParams.billNumber.substringBefore(":"),
                stringResource(R.string.payment_order_number_hint)
            )
        }

        if (!cardPaymentParams.description.isNullOrEmpty()) {
            // The description is split by getOrderDescriptionTextAndSubtitle into a pair of main
            // text and subtitle, which are destructured here.
            val (text, hint) = cardPaymentParams.description.getOrderDescriptionTextAndSubtitle()
            TextWithSubtitle(
                Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                text,
                hint
            )
        }

        // Only an amount of exactly 0.0 takes this branch; it sets totalPrice to "0.00" and shows
        // no amount row.
        if (cardPaymentParams.billAmount == 0.00) {
            GooglePayHelper.totalPrice = "0.00"
        } else {
            // The same formatted string is both shown on screen and stored in
            // GooglePayHelper.totalPrice, a value shared through the class rather than an
            // instance, set during composition before any Google Pay button can be pressed.
            val formattedAmount = formatAmount(cardPaymentParams.billAmount)
            GooglePayHelper.totalPrice = formattedAmount
            val currency = cardPaymentParams.billCurrency.getCurrencyString()
            TextWithSubtitle(
                Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                stringResource(R.string.currency_format, formattedAmount, currency),
                stringResource(R.string.payment_amount_hint)
            )
        }

        Spacer(Modifier.height(24.dp))

        // Called inside this Column's scope so that PaymentMethodsContent can use weight spacers
        // in the same column.
        PaymentMethodsContent(
            cardPaymentParams = cardPaymentParams,
            cardPaymentViewModel = cardPaymentViewModel,
            helperViewModel = helperViewModel,
            analyticsViewModel = analyticsViewModel,
        )

        val context = LocalContext.current as CardPaymentActivity
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // The link hides the keyboard and clears focus before opening the document with
        // ACTION_VIEW in whatever app handles the link.
        PureTextButton(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
            stringResource(R.string.public_oferta),
        ) {
            keyboardController?.hide()
            focusManager.clearFocus()
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.velvetec.com.ua/r3/docs/mbk-client.pdf"))
            )
        }
    }
}

/**
 * Chooses the payment layout and wires each button to the view models; the card form and the pay
 * button communicate only through cardFieldsPaid.
 */
@Composable
private fun ColumnScope.PaymentMethodsContent(
    cardPaymentParams: CardPaymentParams,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Written by CardFields during composition and read here as the pay buttons' enabled flag.
    val cardFieldsPaid = remember { mutableStateOf(false) }
    var gPayClicked by remember { mutableStateOf(false) }
    val viewState by cardPaymentViewModel.viewState.collectAsState()
    val viewStatePrivat by cardPaymentViewModel.viewStatePrivat.collectAsState()
    val gPayBtnState by cardPaymentViewModel.gPayBtnState.collectAsState()
    val activityHolder = LocalContext.current as ComponentActivity
    // Remembered so one helper instance survives recompositions; it gets the activity through a
    // lambda, the test-environment flag and a callback that sets gPayClicked from
    // googlePayEnabled.
    val gPayHelper = remember {
        GooglePayHelper(
            { activityHolder },
            cardPaymentParams.testEnvironment,
            {
                gPayClicked = cardPaymentParams.googlePayEnabled
            },
        )
    }
    // While the Google Pay state is Option2Loading, a dialog with a spinner is shown that back
    // press and outside taps cannot dismiss.
    if (gPayBtnState == ViewState.Option2Loading) {
        Dialog(
            onDismissRequest = { gPayBtnState == ViewState.Idle },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            CircularProgressIndicator()
        }
    }
    // The Google Pay buttons only notify helperViewModel; the token request itself starts here,
    // once per emission of getGPayToken, for as long as this composable stays in composition.
    LaunchedEffect(Unit) {
        helperViewModel.getGPayToken.collect {
            gPayHelper.getToken()
        }
    }

    // The three flags choose the layout: Card shows only the form, GPay shows only the Google Pay
    // button, Both shows Google Pay then the form, and Three adds the PrivatButton above both.
    when (
        helperViewModel.getPaymentMethod(
            cardPaymentParams.googlePayEnabled,
            cardPaymentParams.onlyGooglePay,
            cardPaymentParams.privatPayEnabled
        )
    ) {
        CardPaymentMethod.Card -> {
            TitleText(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 30.dp),
                stringResource(R.string.payment_order_card_title),
            )

            CardFields(
                helperViewModel,
                cardFieldsPaid
            )
            // The weighted spacer takes the column's remaining height, pushing the pay button
            // towards the bottom.
            Spacer(Modifier.weight(1f))
            // The button is enabled only when all card fields are valid, and it shows loading
            // while viewState is Option1Loading.
            TextButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                stringResource(R.string.btn_pay),
                cardFieldsPaid.value,
                viewState == ViewState.Option1Loading,
            ) {
                keyboardController?.hide()
                focusManager.clearFocus()
                analyticsViewModel.onButtonClicked(ButtonName.CardPayProceed)
                // payByCard receives the card that helperViewModel builds from the values
                // CardFields stored.
                cardPaymentViewModel.payByCard(cardPaymentParams, helperViewModel.getVelvetecCard())
            }
        }

        CardPaymentMethod.GPay -> {
            Spacer(Modifier.weight(1f))
            GooglePayButton(
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    // Card data is cleared in both view models before the Google Pay flow starts,
                    // so typed card values are not carried into it.
                    helperViewModel.clearCard()
                    cardPaymentViewModel.clearCard()
                    helperViewModel.onGPayButtonClicked()
                    analyticsViewModel.onButtonClicked(ButtonName.CardGPay)
                },
                gPayHelper.getAllowedPaymentMethods(),
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
            )
        }

        CardPaymentMethod.Both -> {
            TitleText(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 30.dp),
                stringResource(R.string.payment_payment_method),
            )

            // Same click handling as the GPay-only layout: clear focus, clear card data in both
            // view models, then notify helperViewModel, which drives the token request collected
            // above.
            GooglePayButton(
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    helperViewModel.clearCard()
                    cardPaymentViewModel.clearCard()
                    helperViewModel.onGPayButtonClicked()
                    analyticsViewModel.onButtonClicked(ButtonName.CardGPay)
                },
                gPayHelper.getAllowedPaymentMethods(),
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
            )

            PaymentMethodDivider(Modifier.padding(vertical = 20.dp))

            // The same cardFieldsPaid state is shared with this form, so only one card form is
            // shown in any layout.
            CardFields(
                helperViewModel,
                cardFieldsPaid
            )
            Spacer(Modifier.weight(1f))
            TextButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                stringResource(R.string.btn_pay),
                cardFieldsPaid.value,
                viewState == ViewState.Option1Loading,
            ) {
                keyboardController?.hide()
                focusManager.clearFocus()
                analyticsViewModel.onButtonClicked(ButtonName.CardPayProceed)
                cardPaymentViewModel.payByCard(cardPaymentParams, helperViewModel.getVelvetecCard())
            }
        }

        CardPaymentMethod.Three -> {
            TitleText(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 30.dp),
                stringResource(R.string.payment_payment_method),
            )

            // Shows loading while viewStatePrivat is Option3Loading; unlike the other buttons, its
            // click starts payByPrivat before it hides the keyboard and clears focus.
            PrivatButton(
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(start = 20.dp, end = 20.dp),
                viewStatePrivat == ViewState.Option3Loading,
            ) {
                cardPaymentViewModel.payByPrivat(cardPaymentParams)
                keyboardController?.hide()
                focusManager.clearFocus()
                analyticsViewModel.onButtonClicked(ButtonName.CardPrivat)
            }
            // A padding-only spacer separates the PrivatButton from the Google Pay button.
            Spacer(modifier = Modifier.padding(16.dp))
            GooglePayButton(
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    helperViewModel.clearCard()
                    cardPaymentViewModel.clearCard()
                    helperViewModel.onGPayButtonClicked()
                    analyticsViewModel.onButtonClicked(ButtonName.CardGPay)
                },
                gPayHelper.getAllowedPaymentMethods(),
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
            )

            PaymentMethodDivider(Modifier.padding(vertical = 20.dp))

            CardFields(
                helperViewModel,
                cardFieldsPaid
            )
            Spacer(Modifier.weight(1f))
            // Same card pay button as in the other layouts; it calls payByCard only after hiding
            // the keyboard and logging the click.
            TextButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                stringResource(R.string.btn_pay),
                cardFieldsPaid.value,
                viewState == ViewState.Option1Loading,
            ) {
                keyboardController?.hide()
                focusManager.clearFocus()
                analyticsViewModel.onButtonClicked(ButtonName.CardPayProceed)
                cardPaymentViewModel.payByCard(cardPaymentParams, helperViewModel.getVelvetecCard())
            }
        }
    }
}
