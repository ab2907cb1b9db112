/*
 * Builds the card payment screen in Compose: a scaffold with a top bar, a scrolling column with
 * the merchant header, the payment method area and a link to the public offer.
 * CardPaymentScreenExtended sets up the window, keyboard and scroll behaviour and hands the view
 * models down. PaymentDetailsScreenExtendedContent draws the header and then
 * PaymentMethodsContent. PaymentMethodsContent picks one of four layouts from
 * helperViewModel.getPaymentMethod and wires each button to the view models. CardFieldsExtended
 * validates the card inputs on each composition and writes the result into a caller-owned state
 * that enables the pay button, and thousSep groups the displayed amount's digits.
 */
package com.velvetec.ecomsdk.ui.card

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.CardPaymentParams
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.components.BaseDialog
import com.velvetec.ecomsdk.ui.components.DescriptionText
import com.velvetec.ecomsdk.ui.components.GooglePayButton
import com.velvetec.ecomsdk.ui.components.NameCompanyText
import com.velvetec.ecomsdk.ui.components.PaymentMethodDivider
import com.velvetec.ecomsdk.ui.components.PrivatButton
import com.velvetec.ecomsdk.ui.components.PureTextButton
import com.velvetec.ecomsdk.ui.components.SumText
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.input.card.CardNumberFieldExtended1
import com.velvetec.ecomsdk.ui.components.input.card.CvvFieldExtended1
import com.velvetec.ecomsdk.ui.components.input.card.ExpirationDateFieldExtended1
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper
import com.velvetec.ecomsdk.util.getCurrencyString
import kotlinx.coroutines.launch

/**
 * Entry composable for the card payment screen. It must be hosted in a CardPaymentActivity,
 * because the context is cast to it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CardPaymentScreenExtended(
    cardPaymentParams: CardPaymentParams,
    navController: NavController,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // Keyed on Unit, so the screen-entered analytics event fires once each time this composable
    // enters the composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.CardPayment)
    }
    // A hard cast, so any host other than CardPaymentActivity throws ClassCastException here. The
    // activity is needed both for its window and for finish() in the back action.
    val context = LocalContext.current as CardPaymentActivity
    // Card data must not appear in screenshots or the recent apps list
    context.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
    // This scroll state is shared by the content column, the keyboard auto-scroll below and the
    // top bar's scrolled flag.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The keyboard's bottom inset in pixels, read on each composition. It is zero while the
    // keyboard is hidden.
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    // Runs again whenever the inset changes. The column scrolls to an offset equal to the inset,
    // so opening a keyboard that is, say, 800 px tall scrolls 800 px down, and hiding it (inset 0)
    // scrolls back to the top.
    LaunchedEffect(keyboardHeight) {
        coroutineScope.launch {
            scrollState.animateScrollTo(keyboardHeight)
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keeps the scaffold above the navigation bar and the keyboard, so the bottom buttons stay
    // reachable while typing.
    val modifier = Modifier
        .navigationBarsPadding()
        .imePadding()
    Scaffold(
        // A tap outside the inputs hides the keyboard
        modifier = modifier.pointerInput(Unit) {
            // Both steps are needed: hiding the keyboard alone would leave a field focused, and
            // clearing focus alone may leave the keyboard up.
            detectTapGestures(onTap = {
                keyboardController?.hide()
                focusManager.clearFocus()
            })
        },
        topBar = {
            val backButtonIconId = VelvetecSDK.getAppStyle().backButtonIconId
            TopBar(
                stringResource(R.string.payment_title),
                scrollState.value != 0,
                backButtonIconId,
                {
                    // The keyboard is hidden before finishing, so it does not stay on screen as
                    // the activity closes.
                    keyboardController?.hide()
                    context.finish()
                }
            )
        }
    ) { innerPadding ->
        PaymentDetailsScreenExtendedContent(
            modifier = Modifier.padding(innerPadding),
            scrollState = scrollState,
            cardPaymentParams = cardPaymentParams,
            cardPaymentViewModel = cardPaymentViewModel,
            helperViewModel = helperViewModel,
            analyticsViewModel = analyticsViewModel,
        )
    }
}

/**
 * Draws the card number, expiry and CVV inputs with a fixed focus chain: number to expiry to CVV
 * to cleared focus. It recomputes validity from helperViewModel's fields on each composition and
 * writes the combined result into payButtonEnabled, which the caller owns and reads for the pay
 * button.
 */
@Composable
fun CardFieldsExtended(viewModel: HelperViewModel, payButtonEnabled: MutableState<Boolean>) {
    val focusManager = LocalFocusManager.current
    // Controls the CVV help dialog. It is opened by the CVV field's third callback and closed by
    // the dialog's dismiss.
    val showCvvDialog = remember { mutableStateOf(false) }
    val requesterCardNumber = remember { FocusRequester() }
    val requesterEditTextExpDate = remember { FocusRequester() }
    val requesterEditTextCVV = remember { FocusRequester() }
    // The brand is derived from the number typed so far, and it supplies the exact length the
    // number must reach.
    val cardBrand = CardUtils.getCardBrand(viewModel.cardNumber)
    var isCardNumberEditTextValid = remember { mutableStateOf(false) }
    var isExpDateEditTextValid = remember { mutableStateOf(false) }
    var isCvvEditTextValid = remember { mutableStateOf(false) }

    // Each composition overwrites these three flags from the current field values. A value set
    // inside a callback below therefore only lasts until the next recomposition.
    isCardNumberEditTextValid.value =
        viewModel.cardNumber.length == cardBrand.getCardLength() &&
                CardUtils.isValidCardNumber(viewModel.cardNumber)
    // The expiry must be exactly four characters and pass CardUtils.isValidExpDate. Three
    // characters stays invalid, whatever they are.
    isExpDateEditTextValid.value =
        viewModel.expirationDate.length == 4 &&
                CardUtils.isValidExpDate(viewModel.expirationDate)
    // The CVV is checked only for length: exactly three characters is valid, and two or four is
    // not.
    isCvvEditTextValid.value = viewModel.cvv2.length == 3
    // All three checks must pass. One invalid field keeps the pay button disabled, whichever
    // layout shows it.
    payButtonEnabled.value =
        isCardNumberEditTextValid.value && isExpDateEditTextValid.value && isCvvEditTextValid.value
    CardNumberFieldExtended1(
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        viewModel.cardNumber,
        requesterCardNumber,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        KeyboardActions(onNext = { requesterEditTextExpDate.requestFocus() }),
        {
            // The flag is reset before storing the new text, so an edited number counts as invalid
            // until it is checked again.
            isCardNumberEditTextValid.value = false
            viewModel.cardNumber = it
        },
        { isCardNumberEditTextValid.value = true },
        { scannedCard: String? ->
            if (scannedCard != null) {
                // A null result, for example a cancelled scan, is ignored. A scanned number is
                // stored through the view model, marked valid, and focus jumps to the expiry
                // field.
                viewModel.onCardScanned(scannedCard)
                isCardNumberEditTextValid.value = true
                requesterEditTextExpDate.requestFocus()
            }
        },
        { requesterCardNumber.requestFocus() },
    )
    // The expiry and CVV fields share this row equally through weight(1f), with a 16 dp gap
    // between them.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .fillMaxWidth()
    ) {
        ExpirationDateFieldExtended1(
            Modifier.weight(1f),
            viewModel.expirationDate,
            requesterEditTextExpDate,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            KeyboardActions(onNext = { requesterEditTextCVV.requestFocus() }),
            {
                // Same pattern as the card number: invalid until re-checked, then the text is
                // stored in the view model.
                isExpDateEditTextValid.value = false
                viewModel.expirationDate = it
            },
            {
                // When the expiry is complete, focus moves to CVV. Any exception from the focus
                // request is swallowed, so completing the expiry never crashes the screen.
                isExpDateEditTextValid.value = true
                try {
                    requesterEditTextCVV.requestFocus()
                } catch (ignored: Exception) {
                }
            }
        )
        Spacer(modifier = Modifier.width(16.dp))
        CvvFieldExtended1(
            Modifier.weight(1f),
            viewModel.cvv2,
            requesterEditTextCVV,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            KeyboardActions(onDone = { focusManager.clearFocus() }),
            {
                // Stores the CVV text and marks it invalid until the next validity pass.
                isCvvEditTextValid.value = false
                viewModel.cvv2 = it
            },
            {
                // When the CVV is complete, focus is cleared, which ends the focus chain.
                isCvvEditTextValid.value = true
                focusManager.clearFocus()
            },
            {
                // The CVV field's help action opens the explanatory dialog.
                showCvvDialog.value = true
            }
        )
    }
    // The dialog stays composed as long as the flag is true. Its only dismiss callback resets the
    // flag.
    if (showCvvDialog.value) {
        BaseDialog(
            stringResource(R.string.dialog_cvv_title),
            stringResource(R.string.dialog_cvv_description),
            {
                showCvvDialog.value = false
            },
        )
    }
}

/**
 * Scrollable body of the screen. It shows the optional icon, merchant name, amount and
 * description, then the payment methods, then the public offer link, each header block only when
 * its value is set.
 */
@Composable
fun PaymentDetailsScreenExtendedContent(
    modifier: Modifier,
    scrollState: ScrollState,
    cardPaymentParams: CardPaymentParams,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // An iconPayment of -1 means no icon is configured, so the image block is skipped
        // entirely.
        if (VelvetecSDK.getAppStyle().iconPayment != -1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(VelvetecSDK.getAppStyle().iconPayment),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // The merchant name block is shown only when the SDK returns a non-empty name.
        if (VelvetecSDK.getNameCompany().isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NameCompanyText(text = VelvetecSDK.getNameCompany())
            }
        }

        // Only a positive amount is shown. The formatted string goes through thousSep, so
        // 1234567.89 becomes "1 234 567.89", assuming formatAmount yields that text.
        if (cardPaymentParams.getBillAmount() > 0.0) {
            val billAmount: String =
                thousSep(formatAmount(cardPaymentParams.getBillAmount()))
            // GooglePayHelper.totalPrice is a shared static field, and it is rewritten on every
            // composition of this column. It holds the grouped display string, spaces included.
            GooglePayHelper.totalPrice = billAmount
            // With the UAH symbol option set, the hryvnia sign replaces the currency string
            // derived from the bill currency.
            val currencyText: String =
                if (VelvetecSDK.isUAHSymbol()) "₴" else cardPaymentParams.getBillCurrency().getCurrencyString()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SumText(text = stringResource(R.string.currency_format, billAmount, currencyText))
            }
        } else {
            // For zero or negative amounts, the shared total falls back to "0.00" and no sum is
            // shown.
            GooglePayHelper.totalPrice = "0.00"
        }

        // Null and empty descriptions are both skipped.
        if (cardPaymentParams.getDescription().isNullOrEmpty().not()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DescriptionText(text = cardPaymentParams.getDescription())
            }
        }
        Spacer(modifier = Modifier.height(32.dp))

        // Called inside this Column, which supplies the ColumnScope that PaymentMethodsContent
        // needs for its weight spacers.
        PaymentMethodsContent(
            cardPaymentParams = cardPaymentParams,
            cardPaymentViewModel = cardPaymentViewModel,
            helperViewModel = helperViewModel,
            analyticsViewModel = analyticsViewModel,
        )

        // Another hard cast to CardPaymentActivity, used here to start the viewer activity.
        val context = LocalContext.current as CardPaymentActivity
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // The offer document is opened with ACTION_VIEW, so an external app shows it. The keyboard
        // and focus are cleared before leaving the screen.
        PureTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
            text = stringResource(R.string.public_oferta),
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.velvetec.com.ua/r3/docs/mbk-client.pdf")
                    )
                )
            },
        )
    }
}

/**
 * Picks one of four layouts (card, Google Pay, both, or all three with the Privat button) from the
 * flags in cardPaymentParams, and wires each button to the view models. It is an extension on
 * ColumnScope so that Modifier.weight can push the card pay button to the bottom.
 */
@Composable
private fun ColumnScope.PaymentMethodsContent(
    cardPaymentParams: CardPaymentParams,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // This state is owned here, written during composition by CardFieldsExtended, and read as the
    // enabled flag of every card pay button below.
    val isPayButtonEnabled = remember { mutableStateOf(false) }
    var isGooglePayReady by remember { mutableStateOf(false) }
    // These three flows are collected as Compose state. Each drives a loading indicator: card
    // payment, Google Pay and the Privat button.
    val viewState by cardPaymentViewModel.viewState.collectAsState()
    val gPayBtnState by cardPaymentViewModel.gPayBtnState.collectAsState()
    val viewStatePrivat by cardPaymentViewModel.viewStatePrivat.collectAsState()
    val activity = LocalContext.current as ComponentActivity
    // Remembered, so one helper instance survives recomposition. The activity is passed as a
    // lambda and is only looked up when the helper calls it.
    val gPayHelper = remember {
        GooglePayHelper(
            { activity },
            cardPaymentParams.getTestEnvironment(),
            { isGooglePayReady = it }
        )
    }
    // A full-width progress dialog is shown while the Google Pay state is Option2Loading. Back and
    // outside taps cannot dismiss it, so it goes away only when the state changes.
    if (gPayBtnState == ViewState.Option2Loading) {
        Dialog(
            onDismissRequest = { gPayBtnState == ViewState.Idle },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            CircularProgressIndicator()
        }
    }
    // This collector lives as long as the composable. Every value emitted by getGPayToken makes
    // the helper request a token, so each token request goes through this flow.
    LaunchedEffect(Unit) {
        helperViewModel.getGPayToken.collect { gPayHelper.getToken() }
    }
    when (
        helperViewModel.getPaymentMethod(
            cardPaymentParams.getGooglePayEnabled(),
            cardPaymentParams.getOnlyGooglePay(),
            cardPaymentParams.getPrivatPayEnabled()
        )
    ) {
        // Card only. The weight(1f) spacer takes the remaining column height, so the pay button
        // sits at the bottom when the content is shorter than the screen.
        CardPaymentMethod.Card -> {
            CardFieldsExtended(helperViewModel, isPayButtonEnabled)
            Spacer(modifier = Modifier.weight(1f))
            // Arguments in order: enabled comes from the validity pass, and loading is shown while
            // viewState is Option1Loading.
            TextButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                stringResource(R.string.btn_pay),
                isPayButtonEnabled.value,
                viewState == ViewState.Option1Loading,
                {
                    // The keyboard and focus are cleared before paying. payByCard receives the
                    // card that helperViewModel builds from the entered fields.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    analyticsViewModel.onButtonClicked(ButtonName.CardPayProceed)
                    cardPaymentViewModel.payByCard(cardPaymentParams, helperViewModel.getVelvetecCard())
                }
            )
        }

        // Google Pay only. No card fields are composed, so isPayButtonEnabled is never written in
        // this layout.
        CardPaymentMethod.GPay -> {
            Spacer(modifier = Modifier.weight(1f))
            GooglePayButton(
                {
                    // Any typed card data is cleared in both view models before the Google Pay
                    // flow starts, and the click is then reported to analytics.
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
                    .padding(start = 20.dp, end = 20.dp)
            )
        }

        // Google Pay first, then a divider, then the card form with its own pay button. There is
        // no weight spacer, so the card button follows the fields directly.
        CardPaymentMethod.Both -> {
            TitleText(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                stringResource(R.string.payment_payment_method)
            )
            // Same handler as the Google Pay only layout.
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
                    .padding(start = 20.dp, end = 20.dp)
            )
            PaymentMethodDivider(Modifier.padding(vertical = 20.dp))
            CardFieldsExtended(helperViewModel, isPayButtonEnabled)
            // Same card pay button and handler as the card only layout.
            TextButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                stringResource(R.string.btn_pay),
                isPayButtonEnabled.value,
                viewState == ViewState.Option1Loading,
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    analyticsViewModel.onButtonClicked(ButtonName.CardPayProceed)
                    cardPaymentViewModel.payByCard(cardPaymentParams, helperViewModel.getVelvetecCard())
                }
            )
        }

        // Three methods stacked in order: the Privat button, Google Pay, then the card form.
        CardPaymentMethod.Three -> {
            TitleText(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                stringResource(R.string.payment_payment_method)
            )
            // The Privat button shows its own loading state while viewStatePrivat is
            // Option3Loading, independent of the card and Google Pay states.
            PrivatButton(
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(start = 20.dp, end = 20.dp),
                viewStatePrivat == ViewState.Option3Loading,
                {
                    // Unlike the card button, this handler starts the payment before logging the
                    // analytics click.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    cardPaymentViewModel.payByPrivat(cardPaymentParams)
                    analyticsViewModel.onButtonClicked(ButtonName.CardPrivat)
                }
            )
            Spacer(modifier = Modifier.padding(16.dp))
            // Same Google Pay handler as the other layouts, including the card clearing.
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
                    .padding(start = 20.dp, end = 20.dp)
            )
            PaymentMethodDivider(Modifier.padding(vertical = 20.dp))
            CardFieldsExtended(helperViewModel, isPayButtonEnabled)
            // Same card pay button as the other layouts, enabled only when all three fields pass
            // validation.
            TextButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                stringResource(R.string.btn_pay),
                isPayButtonEnabled.value,
                viewState == ViewState.Option1Loading,
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    analyticsViewModel.onButtonClicked(ButtonName.CardPayProceed)
                    cardPaymentViewModel.payByCard(cardPaymentParams, helperViewModel.getVelvetecCard())
                }
            )
        }
    }
}

/**
 * Separates groups of three digits in the integer part with spaces.
 */
fun thousSep(source: String): String {
    // Walks the reversed text and counts digits since the last separator or inserted space. A '.'
    // or ',' resets the count, so grouping restarts at the integer part. For example, "1234567.89"
    // reversed is "98.7654321"; spaces go in before '4' and '1', giving "98.765 432 1", which
    // reverses to "1 234 567.89".
    var source = source
    // Digits are grouped from the right, so the string is processed reversed
    val reversedString = source.reversed()
    var buffer = StringBuilder("")
    var counter = 0

    for (i in reversedString.indices) {
        // When three digits are already in the current group, a space goes in before the next
        // character, and the count restarts at 1 for that character.
        if (counter == 3) {
            buffer.append(" ").append(reversedString[i])
            counter = 1
            continue
        }
        // Every '.' and ',' resets the count, so text with both separators is grouped again after
        // each of them.
        if (reversedString[i] != '.' && reversedString[i] != ',') {
            buffer.append(reversedString[i])
            counter++
        } else {
            buffer.append(reversedString[i])
            counter = 0
        }
    }
    // Reversing the buffer restores the original order, with the spaces now between groups.
    source = buffer.reverse().toString()
    return source
}
