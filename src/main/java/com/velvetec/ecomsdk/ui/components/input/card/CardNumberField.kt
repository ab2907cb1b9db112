/*
 * Renders the card-number input with a floating hint, an animated brand logo, a bottom divider
 * with an error line, and a button that scans a physical card through the Google Pay
 * card-recognition API. Typed text is reduced to digits, capped at the current brand's length, and
 * reported through onValueChange. Each edit re-detects the brand, which in turn sets the icon, the
 * length cap and the visual grouping. Focus changes move the shared inputFieldState between
 * focused, empty and error states. A scan result goes through onCardScanned instead and overwrites
 * the local number. The hosting context must be a ComponentActivity, because the cast throws
 * otherwise.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlazo.R
import com.google.android.gms.wallet.PaymentCardRecognitionIntentRequest
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.components.util.getHintOffset
import com.velvetec.ecomsdk.ui.components.util.getHintSize
import com.velvetec.ecomsdk.util.CardBrand
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.toDp

/**
 * Holds its own copy of the number, so the number parameter only seeds the first composition and
 * later changes to it are ignored; callers learn about edits through onValueChange, onComplete and
 * onCardScanned.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun CardNumberField(
    modifier: Modifier = Modifier,
    number: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onCardScanned: (String?) -> Unit,
    sideEffect: (() -> Unit)? = null
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true only while the text field is being pressed, which lets the effect below react
    // to a tap rather than to focus alone.
    val interactionSourceState = interactionSource.collectIsPressedAsState()
    val ime = WindowInsets.isImeVisible
    // Keep the field visible above the keyboard
    LaunchedEffect(ime, interactionSourceState.value) {
        // The effect restarts whenever keyboard visibility or the pressed flag changes, and it
        // scrolls only when both are true, for example when a tap on the field opens the keyboard.
        if (ime && interactionSourceState.value) {
            bringIntoViewRequester.bringIntoView()
        }
    }
    // Keyed on Unit, so sideEffect runs once when the field enters composition; a different lambda
    // passed later is not invoked.
    LaunchedEffect(Unit) {
        sideEffect?.invoke()
    }
    val cardNumber = remember { mutableStateOf(number) }
    // Starts as Unknown, and its cardLength caps the input until three or more digits allow
    // detection.
    val cardBrand = remember { mutableStateOf(CardBrand.Unknown) }
    val cardIcon = remember { mutableStateOf<Int?>(null) }
    val cardIconVisibility = remember { mutableStateOf(false) }

    // Hint animation
    val inputFieldState: MutableState<InputFieldState> = remember {
        // Drives the hint position, the divider colour and the error line; it is replaced on every
        // focus change and after a scan.
        mutableStateOf(InputFieldState.Unfocused(isFieldEmpty = true))
    }
    getHintSize(inputFieldState.value)

    // Measured width of the text field in dp, written from onGloballyPositioned and fed to
    // getHintOffset on the next recomposition.
    val hintOffsetDp = remember { mutableStateOf(0) }

    val hintOffset = getHintOffset(
        inputFieldState.value,
        hintOffsetDp.value.toFloat()
    )

    // Card scanner
    val activity = LocalContext.current as ComponentActivity
    // Stays false until the availability check below succeeds, so the scan button is hidden by
    // default and stays hidden if the check fails.
    val isPayAvailable = remember { mutableStateOf(false) }

    // Created once for this composition and bound to the activity, against the production wallet
    // environment.
    val googlePayClient = remember {
        Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions
                .Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )
    }

    // Receives the result of the scanner activity
    val scanLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handles only a RESULT_OK with a data intent; a cancelled or empty result leaves
            // every state unchanged.
            result.data?.let { intent ->
                val cardInfo = PaymentCardRecognitionResult.getFromIntent(intent)
                val scannedNumber = cardInfo?.pan
                val cardNumber2 =
                    cardInfo?.creditCardExpirationDate?.let {
                        // Zero-pads the month but not the year, so month 3 of 2027 becomes
                        // "03/2027".
                        String.format(
                            "%02d/%d",
                            it.month,
                            it.year
                        )
                    }
                // Called even when no PAN was recognised, in which case the caller receives null.
                onCardScanned.invoke(scannedNumber)
                // Takes the scanned PAN as it is, without the digit filter or length cap of the
                // typing path, and does not call onValueChange.
                scannedNumber?.let { cardNumber.value = it }
                // Repeats the typing path's brand logic so that the logo appears right after a
                // scan, without waiting for a keystroke.
                if (cardNumber.value.length > 2) {
                    cardBrand.value = CardUtils.getCardBrand(cardNumber.value)
                    val iconId = CardUtils.getCardBrandIconId(cardBrand.value)
                    if (iconId != null) {
                        cardIcon.value = iconId
                        cardIconVisibility.value = true
                    } else {
                        cardIconVisibility.value = false
                    }
                } else {
                    cardIconVisibility.value = false
                }
                // Forces focused styling even though focus did not move, and it lasts until the
                // next focus change recomputes the state.
                inputFieldState.value = InputFieldState.Focused
            }
        }
    }

    // Check if the card scanner feature is available
    LaunchedEffect(googlePayClient) {
        // Requests the recognition intent only as a probe of whether scanning is supported; the
        // intent itself is discarded, and a fresh one is requested on click.
        googlePayClient.getPaymentCardRecognitionIntent(
            PaymentCardRecognitionIntentRequest.getDefaultInstance()
        ).addOnSuccessListener {
            isPayAvailable.value = true
        }.addOnFailureListener { exception ->
            isPayAvailable.value = false
            Log.e("PaymentCardRecognition", "Card recognition intent failed", exception)
        }
    }
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .then(modifier)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            HintText(
                Modifier
                    .align(Alignment.CenterStart)
                    .offset(hintOffset.x.dp, hintOffset.y.dp),
                stringResource(id = R.string.payment_card_number_hint),
                14f
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CardBrandLogo(iconId = cardIcon.value, visible = cardIconVisibility.value)
                // The stored value is digits only, while the visual transformation adds
                // brand-specific grouping on screen.
                BasicTextField(
                    value = cardNumber.value,
                    onValueChange = { value ->
                        if (value.length <= cardBrand.value.cardLength) {
                            // Accepts the edit only when its raw length fits the brand. If
                            // cardLength were 16, a 17th digit is dropped, while 16 characters
                            // pass and lose any non-digits.
                            cardNumber.value = value.filter { char -> char.isDigit() }
                            onValueChange.invoke(cardNumber.value)
                        }
                        if (value.length == cardBrand.value.cardLength + 3) {
                            // Covers a pasted number with three separators. With cardLength 16,
                            // "1234 5678 9012 3456" has 19 characters, shrinks to 16 once spaces
                            // are removed, and is accepted.
                            val v = value.replace(" ", "")
                            if (v.length <= cardBrand.value.cardLength) {
                                cardNumber.value = v.filter { char -> char.isDigit() }
                                onValueChange.invoke(cardNumber.value)
                            }
                        }
                        if (cardNumber.value.length > 2) {
                            cardBrand.value = CardUtils.getCardBrand(cardNumber.value)
                            val iconId = CardUtils.getCardBrandIconId(cardBrand.value)
                            if (iconId != null) {
                                cardIcon.value = iconId
                                cardIconVisibility.value = true
                            } else {
                                cardIconVisibility.value = false
                            }
                        } else {
                            cardIconVisibility.value = false
                        }
                        if (CardUtils.isValidCardNumber(cardNumber.value)) {
                            onComplete.invoke()
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 14.dp)
                        .onGloballyPositioned {
                            // Runs on each layout pass, which keeps the hint offset in step with
                            // the field width.
                            hintOffsetDp.value = it.size.width.toDp()
                        }
                        .focusRequester(focusRequester)
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged { focusState ->
                            inputFieldState.value = if (focusState.isFocused) {
                                InputFieldState.Focused
                            } else {
                                // An empty field is never an error; a non-empty field is an error
                                // only when it fails CardUtils validation, and this check runs
                                // only on losing focus.
                                InputFieldState.Unfocused(
                                    isFieldEmpty = cardNumber.value.isEmpty(),
                                    isError = !CardUtils.isValidCardNumber(cardNumber.value) && cardNumber.value.isNotEmpty()
                                )
                            }
                        },
                    textStyle = TextStyle(
                        color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont))
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = CardUtils.getCardNumberVisualTransformation(cardBrand.value),
                    interactionSource = interactionSource
                )
                // The button appears only after the availability probe has succeeded.
                if (isPayAvailable.value) {
                    IconButton(
                        onClick = {
                            googlePayClient.getPaymentCardRecognitionIntent(
                                PaymentCardRecognitionIntentRequest.getDefaultInstance()
                            ).addOnSuccessListener { response ->
                                val intentSender = response.paymentCardRecognitionPendingIntent.intentSender
                                // Opens the recognition screen, and its result returns through
                                // scanLauncher above.
                                scanLauncher.launch(IntentSenderRequest.Builder(intentSender).build())

                            }.addOnFailureListener { exception ->
                                Toast.makeText(
                                    activity,
                                    "Сканер недоступен: ${exception.localizedMessage}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_scan),
                            contentDescription = "Scan card",
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
        // Takes its colour from the current field state, so it changes with focus and with
        // validation on blur.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(inputFieldState.value.indicatorColor)
        )
        // Shown only when the unfocused state recorded an error; regaining focus hides it.
        AnimatedVisibility(visible = inputFieldState.value.isError) {
            Text(
                text = stringResource(id = R.string.card_number_error)
            )
        }
    }
}

/**
 * Shows or hides the brand image with a 500 ms horizontal expand and shrink anchored to the end
 * edge; when iconId is null the animation runs with nothing inside it.
 */
@Composable
fun CardBrandLogo(iconId: Int?, visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        enter = expandHorizontally(
            animationSpec = tween(durationMillis = 500),
            expandFrom = Alignment.End,
            clip = false
        ),
        exit = shrinkHorizontally(
            animationSpec = tween(durationMillis = 500),
            shrinkTowards = Alignment.End,
            clip = false
        )
    ) {
        iconId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }
}
