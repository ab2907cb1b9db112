/*
 * Draws the token payment screen: a Scaffold with a cancel top bar wraps a scrolling column
 * showing the order number, description and amount, then one of four payment layouts chosen by
 * HelperViewModel.getPaymentMethod. HelperViewModel holds the input, with the CVV in senderCvv2.
 * CardPaymentViewModel runs the payments and exposes three state flows that drive the loading
 * indicators for the card, Google Pay and Privat paths. One remembered GooglePayHelper supplies
 * the allowed payment methods and serves every token request emitted on getGPayToken through
 * GPayTokenCollector. On entry the screen logs analytics and may start a token payment from the
 * biometric callback.
 */
package com.velvetec.ecomsdk.ui.token.payment

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.biometric.BiometricManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.gestures.detectTapGestures
import com.fenlazo.R
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.data.TokenPaymentParams
import com.velvetec.ecomsdk.ui.card.CardPaymentMethod
import com.velvetec.ecomsdk.ui.components.LoadingVelvetec
import com.velvetec.ecomsdk.ui.components.BaseDialog
import com.velvetec.ecomsdk.ui.components.CardMaskInfo
import com.velvetec.ecomsdk.ui.components.GooglePayButton
import com.velvetec.ecomsdk.ui.components.PaymentMethodDivider
import com.velvetec.ecomsdk.ui.components.PrivatButton
import com.velvetec.ecomsdk.ui.components.PureTextButton
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TextWithSubtitle
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.input.card.CvvField
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.getCurrencyString
import com.velvetec.ecomsdk.util.getOrderDescriptionTextAndSubtitle
import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper

/**
 * Creates the scroll state here so the top bar and the content column read the same value.
 */
@Composable
fun TokenPaymentScreen(
    tokenPaymentParams: TokenPaymentParams,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // The cast requires the host to be TokenPaymentActivity, because biometricAuth is called on it
    // below; any other host throws ClassCastException on first composition.
    val activity = LocalContext.current as TokenPaymentActivity

    // TopBar shows its divider once scrollState.value is above 0, that is, as soon as the content
    // column has scrolled.
    val scrollState = rememberScrollState()
    // Prevents screenshots of the payment screen
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    // Keyed on Unit, so it runs once when the screen enters composition and is not restarted by
    // recompositions; the screen-entered event and the fingerprint check happen once per entry.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.TokenPayment)
        val biometricManager = BiometricManager.from(activity)
        val isFingerprintEnabled = helperViewModel.fingerprintEnabled(tokenPaymentParams, biometricManager)
        if (isFingerprintEnabled) {
            // The payment is built inside the callback, so paymentDetails reads the helper state
            // at the moment the activity invokes the lambda, and payByToken then starts without
            // the pay button being pressed.
            activity.biometricAuth({
                val paymentDetails = helperViewModel.paymentDetails(tokenPaymentParams)
                cardPaymentViewModel.payByToken(tokenPaymentParams, paymentDetails)
            })
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Status and navigation bar insets are applied to the Scaffold itself. Cancel in the top bar
    // hides the keyboard and finishes the activity without calling any payment method.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .pointerInput(Unit) {
                // A tap that reaches this detector anywhere on the screen hides the soft keyboard
                // and clears focus, which ends CVV editing.
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            },
        topBar = {
            TopBar(
                title = stringResource(id = R.string.payment_title),
                showDivider = scrollState.value != 0,
                onCancelClick = {
                    keyboardController?.hide()
                    activity.finish()
                }
            )
        },
    ) {
        // The Scaffold's inner padding becomes the column's base modifier, so the content starts
        // below the top bar.
        TokenPaymentScreenContent(
            modifier = Modifier.padding(it),
            scrollState = scrollState,
            helperViewModel = helperViewModel,
            cardPaymentViewModel = cardPaymentViewModel,
            tokenPaymentParams = tokenPaymentParams,
            analyticsViewModel = analyticsViewModel
        )
    }
}

/**
 * Layout choices come from tokenPaymentParams and HelperViewModel. CardPaymentViewModel supplies
 * only the loading states and the payment calls.
 */
@Composable
fun TokenPaymentScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    helperViewModel: HelperViewModel,
    cardPaymentViewModel: CardPaymentViewModel,
    tokenPaymentParams: TokenPaymentParams,
    analyticsViewModel: AnalyticsViewModel
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    var gPayAvailable by remember {
        mutableStateOf(false)
    }

    // Each flow drives its own indicator: viewState shows Option1Loading on the card pay button,
    // gPayBtnState shows Option2Loading as a blocking dialog, and viewStatePrivat shows
    // Option3Loading on PrivatButton.
    val viewState by cardPaymentViewModel.viewState.collectAsState()
    val gPayBtnState by cardPaymentViewModel.gPayBtnState.collectAsState()
    val viewStatePrivat by cardPaymentViewModel.viewStatePrivat.collectAsState()

    // Passed to whichever CvvField the chosen branch draws; no branch draws more than one.
    val cvvFocusRequester = remember {
        FocusRequester.Default
    }
    // Set by the CVV field's info button and cleared by BaseDialog's dismiss; each branch with a
    // card section draws the dialog.
    var isAboutCvvDialogOpen by remember {
        mutableStateOf(false)
    }
    val focusManager = LocalFocusManager.current

    var isCvvFieldValid by remember {
        mutableStateOf(false)
    }

    // This runs on every recomposition and overrides whatever onValueChange or onComplete set
    // last. A CVV of "12" gives false and "123" gives true. When noCvvNeeded returns true, the
    // result is true even with an empty CVV. The value enables the card pay buttons.
    isCvvFieldValid = helperViewModel.senderCvv2.length == 3 || helperViewModel.noCvvNeeded(tokenPaymentParams)

    val activity = LocalContext.current as ComponentActivity
    // Remembered, so a single helper lives as long as this composition. The activity is passed as
    // a lambda and read lazily, and the trailing lambda stores each Boolean it receives in
    // gPayAvailable.
    val gPayHelper = remember {
        GooglePayHelper(
            { activity },
            tokenPaymentParams.testEnvironment
        ) { gPayAvailable = it }
    }

    // While the Google Pay path reports Option2Loading, a full-width modal loader covers the
    // screen. Back press and outside taps cannot close it, so it disappears only when gPayBtnState
    // changes.
    if (gPayBtnState == ViewState.Option2Loading) {
        Dialog(onDismissRequest = { ViewState.Idle },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )) {
            LoadingVelvetec()
        }
    }

    // The collection starts once, stays suspended inside collect and is cancelled when this
    // content leaves composition. Each Unit emitted on getGPayToken makes GPayTokenCollector call
    // gPayHelper.getToken().
    LaunchedEffect(Unit) {
        helperViewModel.getGPayToken.collect(GPayTokenCollector(gPayHelper))
    }

    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
    ) {
        TitleText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.payment_order_title)
        )

        // Shown only for a non-null, non-empty billNumber, and only the part before the first
        // colon: "12345:67" shows "12345", and a value without a colon is shown whole.
        if (!tokenPaymentParams.billNumber.isNullOrEmpty()) {
            val number = tokenPaymentParams.billNumber.substringBefore(":")
            TextWithSubtitle(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp
                ),
                text = number,
                subtitleText = stringResource(R.string.payment_order_number_hint)
            )
        }

        if (!tokenPaymentParams.description.isNullOrEmpty()) {
            // The description is split into a main line and a subtitle, and both are shown in one
            // TextWithSubtitle entry.
            val (title, subtitle) = tokenPaymentParams.description.getOrderDescriptionTextAndSubtitle()
            TextWithSubtitle(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp
                ),
                text = title,
                subtitleText = subtitle
            )
        }

        // Writes the formatted amount into a field on GooglePayHelper's companion during
        // composition, before any Google Pay button is built. It is rewritten on each
        // recomposition, and all GooglePayHelper instances share the value.
        GooglePayHelper.totalPrice = formatAmount(tokenPaymentParams.billAmount)

        TextWithSubtitle(
            modifier = Modifier.padding(20.dp),
            text = stringResource(
                R.string.currency_format,
                formatAmount(tokenPaymentParams.billAmount),
                tokenPaymentParams.billCurrency.getCurrencyString()
            ),
            subtitleText = stringResource(R.string.payment_amount_hint)
        )

        // The three flags become one of four layouts: Card (card only), GPay (Google Pay only),
        // Both (Google Pay and card) or Three (PrivatButton, Google Pay and card).
        when (helperViewModel.getPaymentMethod(
            tokenPaymentParams.googlePayEnabled,
            tokenPaymentParams.onlyGooglePay,
            tokenPaymentParams.privatPayEnabled
        )) {
            // The card-only layout shows a title, the saved card, an optional CVV field and a
            // Continue button that pays with the stored token.
            CardPaymentMethod.Card -> {
                TitleText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    text = stringResource(R.string.payment_order_card_title)
                )

                // Only this branch formats the mask. cardMaskFormatCard reshapes the raw mask,
                // then formatCardNumber groups it for the brand detected from that same raw mask.
                // The other branches pass cardMask unchanged.
                val cardBrand = CardUtils.getCardBrand(tokenPaymentParams.cardMask)
                CardMaskInfo(
                    cardMask = CardUtils.formatCardNumber(
                        CardUtils.cardMaskFormatCard(tokenPaymentParams.cardMask),
                        cardBrand
                    )
                )

                // The CVV input is drawn only when noCvvNeeded is false; otherwise the rule above
                // already enables the button.
                if (!helperViewModel.noCvvNeeded(tokenPaymentParams)) {
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp)
                    ) {
                        // The field and the spacer after it each have weight 0.5, so the field
                        // takes half of the row's width inside the 20dp side padding. Typing
                        // stores the text in senderCvv2, and Done clears focus. Validity is still
                        // recomputed from the length on the next recomposition.
                        CvvField(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .weight(0.5F),
                            value = helperViewModel.senderCvv2,
                            focusRequester = cvvFocusRequester,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done
                            ),
                            onValueChange = {
                                isCvvFieldValid = false
                                helperViewModel.senderCvv2 = it
                            },
                            onComplete = {
                                isCvvFieldValid = true
                                focusManager.clearFocus()
                            },
                            onInfoButtonClick = { isAboutCvvDialogOpen = true }
                        )

                        Spacer(modifier = Modifier.weight(0.5F))
                    }
                }

                if (isAboutCvvDialogOpen) {
                    BaseDialog(
                        title = stringResource(R.string.dialog_cvv_title),
                        description = stringResource(R.string.dialog_cvv_description),
                        onDismiss = { isAboutCvvDialogOpen = false }
                    )
                }

                Spacer(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight()
                )

                // Disabled until the CVV rule holds, with a spinner while viewState is
                // Option1Loading. A click logs TokenPayProceed, builds paymentDetails from the
                // helper's current state and calls payByToken, the same call the biometric
                // callback makes.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp
                        ),
                    text = stringResource(id = R.string.btn_continue),
                    enabled = isCvvFieldValid,
                    loading = viewState == ViewState.Option1Loading,
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        analyticsViewModel.onButtonClicked(ButtonName.TokenPayProceed)
                        val paymentDetails = helperViewModel.paymentDetails(tokenPaymentParams)
                        cardPaymentViewModel.payByToken(tokenPaymentParams, paymentDetails)
                    }
                )
            }
            // The Google Pay-only layout has no card section, no CVV input and no pay button of
            // its own.
            CardPaymentMethod.GPay -> {
                Spacer(modifier = Modifier.weight(1F))

                // The click clears card state in both view models before onGPayButtonClicked, then
                // logs TokenGPay. allowedPaymentMethods comes from the remembered helper.
                GooglePayButton(
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        helperViewModel.clearCard()
                        cardPaymentViewModel.clearCard()
                        analyticsViewModel.onButtonClicked(ButtonName.TokenGPay)
                        helperViewModel.onGPayButtonClicked()
                    },
                    allowedPaymentMethods = gPayHelper.getAllowedPaymentMethods(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp
                        )
                )
            }
            // Google Pay comes first, then a divider, the saved card with an optional CVV field, a
            // fingerprint hint and a Pay button; here the mask is passed raw.
            CardPaymentMethod.Both -> {
                TitleText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 30.dp),
                    text = stringResource(R.string.payment_payment_method)
                )

                GooglePayButton(
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        helperViewModel.clearCard()
                        cardPaymentViewModel.clearCard()
                        analyticsViewModel.onButtonClicked(ButtonName.TokenGPay)
                        helperViewModel.onGPayButtonClicked()
                    },
                    allowedPaymentMethods = gPayHelper.getAllowedPaymentMethods(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp
                        )
                )

                PaymentMethodDivider(
                    modifier = Modifier
                        .padding(top = 20.dp)
                )

                CardMaskInfo(
                    cardMask = tokenPaymentParams.cardMask
                )

                if (!helperViewModel.noCvvNeeded(tokenPaymentParams)) {
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp),
                    ) {
                        CvvField(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .weight(0.5F),
                            value = helperViewModel.senderCvv2,
                            focusRequester = cvvFocusRequester,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done
                            ),
                            onValueChange = {
                                isCvvFieldValid = false
                                helperViewModel.senderCvv2 = it
                            },
                            onComplete = {
                                isCvvFieldValid = true
                                focusManager.clearFocus()
                            },
                            onInfoButtonClick = { isAboutCvvDialogOpen = true }
                        )

                        Spacer(modifier = Modifier.weight(0.5F))
                    }
                }

                if (isAboutCvvDialogOpen) {
                    BaseDialog(
                        title = stringResource(R.string.dialog_cvv_title),
                        description = stringResource(R.string.dialog_cvv_description),
                        onDismiss = { isAboutCvvDialogOpen = false }
                    )
                }

                Spacer(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight()
                )

                // Evaluated again on every recomposition with a new BiometricManager. The widget
                // is only a label; the biometric flow itself starts once, from
                // TokenPaymentScreen's LaunchedEffect.
                if (helperViewModel.fingerprintEnabled(
                        tokenPaymentParams,
                        BiometricManager.from(activity)
                    )
                ) {
                    FingerprintWidget(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }

                // Behaves like the Card branch's button, but uses the btn_pay label.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp
                        ),
                    text = stringResource(id = R.string.btn_pay),
                    enabled = isCvvFieldValid,
                    loading = viewState == ViewState.Option1Loading,
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        analyticsViewModel.onButtonClicked(ButtonName.TokenPayProceed)
                        val paymentDetails = helperViewModel.paymentDetails(tokenPaymentParams)
                        cardPaymentViewModel.payByToken(tokenPaymentParams, paymentDetails)
                    }
                )
            }
            // Adds PrivatButton above the Google Pay button and otherwise repeats the Both layout.
            CardPaymentMethod.Three -> {
                TitleText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 30.dp),
                    text = stringResource(R.string.payment_payment_method)
                )

                // Its spinner follows viewStatePrivat, separate from the card and Google Pay
                // states. The click calls payByPrivat before logging CardPrivat and does not
                // depend on the CVV.
                PrivatButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(
                            start = 20.dp,
                            end = 20.dp
                        ),
                    loading = viewStatePrivat == ViewState.Option3Loading,
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        cardPaymentViewModel.payByPrivat(tokenPaymentParams)
                        analyticsViewModel.onButtonClicked(ButtonName.CardPrivat)
                    }
                )

                // A Spacer with no size of its own gets 16dp of padding on each side, which leaves
                // a 32dp gap between the two buttons.
                Spacer(modifier = Modifier.padding(16.dp))

                GooglePayButton(
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        helperViewModel.clearCard()
                        cardPaymentViewModel.clearCard()
                        analyticsViewModel.onButtonClicked(ButtonName.TokenGPay)
                        helperViewModel.onGPayButtonClicked()
                    },
                    allowedPaymentMethods = gPayHelper.getAllowedPaymentMethods(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp
                        )
                )

                PaymentMethodDivider(
                    modifier = Modifier
                        .padding(top = 20.dp)
                )

                CardMaskInfo(
                    cardMask = tokenPaymentParams.cardMask
                )

                if (!helperViewModel.noCvvNeeded(tokenPaymentParams)) {
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp),
                    ) {
                        CvvField(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .weight(0.5F),
                            value = helperViewModel.senderCvv2,
                            focusRequester = cvvFocusRequester,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done
                            ),
                            onValueChange = {
                                isCvvFieldValid = false
                                helperViewModel.senderCvv2 = it
                            },
                            onComplete = {
                                isCvvFieldValid = true
                                focusManager.clearFocus()
                            },
                            onInfoButtonClick = { isAboutCvvDialogOpen = true }
                        )

                        Spacer(modifier = Modifier.weight(0.5F))
                    }
                }

                if (isAboutCvvDialogOpen) {
                    BaseDialog(
                        title = stringResource(R.string.dialog_cvv_title),
                        description = stringResource(R.string.dialog_cvv_description),
                        onDismiss = { isAboutCvvDialogOpen = false }
                    )
                }

                Spacer(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight()
                )

                if (helperViewModel.fingerprintEnabled(
                        tokenPaymentParams,
                        BiometricManager.from(activity)
                    )
                ) {
                    FingerprintWidget(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }

                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp
                        ),
                    text = stringResource(id = R.string.btn_pay),
                    enabled = isCvvFieldValid,
                    loading = viewState == ViewState.Option1Loading,
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        analyticsViewModel.onButtonClicked(ButtonName.TokenPayProceed)
                        val paymentDetails = helperViewModel.paymentDetails(tokenPaymentParams)
                        cardPaymentViewModel.payByToken(tokenPaymentParams, paymentDetails)
                    }
                )
            }
        }

        val context = LocalContext.current
        // Drawn below every layout. After hiding the keyboard and clearing focus, it opens the
        // public offer document with an ACTION_VIEW intent started from the composition's context.
        PureTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 16.dp,
                    bottom = 20.dp
                ),
            text = stringResource(R.string.public_oferta)
        ) {
            keyboardController?.hide()
            focusManager.clearFocus()
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.velvetec.com.ua/r3/docs/mbk-client.pdf")
                )
            )
        }
    }
}

/**
 * A static fingerprint hint: the grey icon has a null contentDescription, so accessibility
 * services skip it, and it sits beside the scan label. It has no click handler, and callers centre
 * it horizontally.
 */
@Composable
fun FingerprintWidget(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_fingerprint_grey),
            contentDescription = null
        )

        TitleText(text = stringResource(id = R.string.payment_fp_scan_btn))
    }
}
