/*
 * Renders a card-number input that keeps its own digit-only text, derives the card brand from it,
 * and shows that brand's icon, a custom border and an error line beneath the field. Typed edits go
 * through the field's onValueChange lambda, which filters and length-limits the text, updates
 * brand and icon state, reports the text to the caller and calls onComplete when the number
 * validates. Focus changes decide the border style and whether the error line appears. A
 * card-recognition intent is requested once at start to decide whether scanning is offered. If it
 * is, the trailing Scan button launches the recognizer, and scanLauncher feeds the result back to
 * replace the text and recompute the brand.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import android.app.Activity
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.wallet.PaymentCardRecognitionIntentRequest
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.util.CardBrand
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.toDp

/**
 * value seeds the internal text only once, because it is read inside remember, so later changes
 * from the caller do not overwrite what the user typed. The caller gets the text through
 * onValueChange for typed edits and through onCardScanned for scans. focusRequester lets the
 * caller move focus here from outside.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun CardNumberFieldExtended1(
    modifier: Modifier = Modifier,
    value: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onCardScanned: (String?) -> Unit,
    sideEffect: (() -> Unit)? = null,
) {
    // Together with isFocused and imeVisible, this scrolls the field into view whenever the
    // keyboard is showing while the field has focus.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val imeVisible = WindowInsets.isImeVisible

    // The effect is keyed on both values, so it reruns when either the keyboard appears or focus
    // arrives, and the scroll happens once both hold.
    LaunchedEffect(imeVisible, isFocused) {
        if (imeVisible && isFocused) bringIntoViewRequester.bringIntoView()
    }

    // Keyed on Unit, so sideEffect runs once when the field first enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { sideEffect?.invoke() }

    var text by remember { mutableStateOf(value) }
    // Starts as Unknown and is only recomputed once the text has more than two characters. It sets
    // both the maximum length accepted and the visual formatting.
    var cardBrand by remember { mutableStateOf(CardBrand.Unknown) }
    // Never reset to null, so the last brand's icon is still available while the exit animation
    // hides it.
    var cardBrandLeadingIconId by remember { mutableStateOf<Int?>(null) }
    var cardBrandLeadingIconVisible by remember { mutableStateOf(false) }
    // Starts unfocused, and the error line reads isError from whichever state is current.
    var inputFieldState by remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true)) }
    var cardWidth by remember { mutableStateOf<Any>(0) }
    // Mirrors focus only for drawing the custom border. inputFieldState separately carries the
    // empty and error flags.
    var focusedBorder by remember { mutableStateOf(false) }

    // The cast requires the composable to be hosted in a ComponentActivity, and any other context
    // throws ClassCastException here.
    val context = LocalContext.current as ComponentActivity
    // Stays false until the availability request below succeeds, so the first frames show "Scan
    // Unavailable".
    var googlePayAvailable by remember { mutableStateOf(false) }

    // Remembered so one client is reused across recompositions. It targets the production Wallet
    // environment.
    val paymentsClient = remember {
        Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        )
    }

    // Handles the recognizer result. Any result code other than RESULT_OK, and a missing data
    // intent, are ignored.
    val scanLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val recognitionResult = PaymentCardRecognitionResult.getFromIntent(data)
                val pan = recognitionResult?.pan
                val exp = recognitionResult?.creditCardExpirationDate?.let { String.format("%02d/%d", it.month, it.year) }
                // Called even when no PAN was recognized. In that case the caller gets null and
                // the text below is left as it was.
                onCardScanned(pan)

                pan?.let { text = it }

                // Repeats the brand and icon logic of the typing path. This path calls neither
                // onValueChange nor onComplete.
                if (text.length > 2) {
                    cardBrand = CardUtils.getCardBrand(text)
                    cardBrandLeadingIconVisible = CardUtils.getCardBrandIconId(cardBrand)?.let {
                        cardBrandLeadingIconId = it; true
                    } ?: false
                } else cardBrandLeadingIconVisible = false
                // Sets Focused regardless of actual focus, so any earlier error line disappears
                // after a scan.
                inputFieldState = InputFieldState.Focused
            }
        }
    }

    // Проверка доступности сканера карт
    LaunchedEffect(Unit) {
        // Requesting a recognition intent with the default request serves as the availability
        // check. Success or failure only sets googlePayAvailable.
        val req = PaymentCardRecognitionIntentRequest.getDefaultInstance()
        paymentsClient.getPaymentCardRecognitionIntent(req)
            .addOnSuccessListener { googlePayAvailable = true }
            .addOnFailureListener { googlePayAvailable = false }
    }

    // The 12 dp top padding is applied before the caller's modifier.
    Column(modifier = Modifier
        .padding(top = 12.dp)
        .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {

            // Shape, thickness and colours come from the SDK style and switch on focusedBorder.
            // The text field's own outline is made transparent below, so this border is the
            // visible one.
            val borderShape = RoundedCornerShape(VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeRoundedCornerShape)
            val borderThickness = if (focusedBorder)
                VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeFocusedBorderThickness.dp
            else
                VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeUnfocusedBorderThickness.dp

            val borderColor = if (focusedBorder)
                Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.focusedBorderColor)
            else
                Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.unfocusedBorderColor)

            // Incoming text is accepted in two cases. If its length is at most the brand's
            // cardLength, non-digits are removed and the result is stored. If it is exactly
            // cardLength + 3, spaces are removed and the rest is kept when it fits; with a
            // cardLength of 16, "4111 1111 1111 1111" (19 characters) becomes 16 digits. Any other
            // length leaves text unchanged, but the brand update and validation still run on it.
            // onComplete fires on every edit that leaves a valid number, not just the first.
            OutlinedTextField(
                value = text,
                onValueChange = {
                    // Удаляем всё, кроме цифр и ограничиваем длиной
                    if (it.length <= cardBrand.cardLength) {
                        // The length check runs before filtering, so non-digit characters count
                        // toward the limit.
                        text = it.filter { c -> c.isDigit() }.toString()
                        onValueChange(text)
                    }
                    if (it.length == cardBrand.cardLength + 3)  {
                        val filteredString = it.replace(" ", "")
                        if (filteredString.length <= cardBrand.cardLength) {
                            text = filteredString.filter { c -> c.isDigit() }.toString()
                            onValueChange(text)
                        }
                    }
                    if (text.length > 2) {
                        // Needs at least three characters. With two or fewer the icon is hidden,
                        // but cardBrand keeps its last value and so does the length limit.
                        cardBrand = CardUtils.getCardBrand(text)
                        cardBrandLeadingIconVisible = CardUtils.getCardBrandIconId(cardBrand)?.let {
                            cardBrandLeadingIconId = it
                            true
                        } ?: false
                    } else {
                        cardBrandLeadingIconVisible = false
                    }
                    if (CardUtils.isValidCardNumber(text)) onComplete()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        cardWidth = it.size.width.toDp()
                    }
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged { focusState ->
                        focusedBorder = focusState.isFocused
                        // Emptiness is taken from the text at the moment focus changes.
                        val isEmpty = text.isEmpty()
                        inputFieldState = if (focusState.isFocused) {
                            InputFieldState.Focused
                        } else {
                            // An error arises only when the field loses focus with non-empty text
                            // that fails validation, giving Unfocused(false, true). Leaving an
                            // empty field gives Unfocused(true, false), so no error shows.
                            val hasError = !CardUtils.isValidCardNumber(text) && !isEmpty
                            InputFieldState.Unfocused(isEmpty, hasError)
                        }
                    }
                    .border(BorderStroke(borderThickness, borderColor), borderShape),
                textStyle = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.textColor),
                    fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeTextFont.sp,
                    fontFamily = FontFamily(
                        Font(VelvetecSDK.getAppStyle().editTextStyleAdditional.textFont)
                    )
                ),
                label = {
                    Text(
                        text = "Card Number"
                    )
                },
                leadingIcon = {
                    androidx.compose.animation.AnimatedVisibility(
                        visible = cardBrandLeadingIconVisible,
                        enter = expandHorizontally(animationSpec = tween(500), expandFrom = Alignment.End),
                        exit = shrinkHorizontally(animationSpec = tween(500), shrinkTowards = Alignment.End)
                    ) {
                        // Drawn only when an id exists, so a brand without an icon leaves the slot
                        // empty and visibility false.
                        cardBrandLeadingIconId?.let {
                            Icon(
                                painter = painterResource(it),
                                contentDescription = null,
                                modifier = Modifier.padding(8.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }
                },
                trailingIcon = {
                    if (googlePayAvailable) {
                        // Each tap requests a fresh recognition intent rather than reusing the
                        // startup one.
                        IconButton(onClick = {
                            val request = PaymentCardRecognitionIntentRequest.getDefaultInstance()
                            paymentsClient.getPaymentCardRecognitionIntent(request)
                                .addOnSuccessListener { response ->
                                    // Запускаем на результат
                                    val intentSender = response.paymentCardRecognitionPendingIntent.intentSender
                                    // The recognizer's PendingIntent is launched through
                                    // scanLauncher, so its result arrives in the callback above.
                                    val senderRequest = IntentSenderRequest.Builder(intentSender).build()
                                    scanLauncher.launch(senderRequest)
                                }
                                .addOnFailureListener { e ->
                                    Toast.makeText(
                                        context,
                                        "Сканер недоступен: ${e.localizedMessage}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                        }) {
                            Text("Scan")
                        }
                    } else {
                        // A button with an empty action keeps the trailing slot filled while
                        // scanning is unavailable.
                        IconButton(onClick = { }) {
                            Text("Scan Unavailable")
                        }
                    }
                },
                visualTransformation = CardUtils.getCardNumberVisualTransformation(cardBrand),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                interactionSource = interactionSource,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent
                ),
            )
        }
        // Shown only while inputFieldState reports an error. The scan path and focusing the field
        // both set Focused, which hides it again.
        AnimatedVisibility(visible = inputFieldState.isError) {
            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                text = "Incorrect Card Number",
                fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeErrorTextFont.sp,
                style = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.errorTextColor),
                    fontFamily = FontFamily(
                        Font(VelvetecSDK.getAppStyle().editTextStyleAdditional.errorTextFont)
                    )
                )
            )
        }
    }
}
