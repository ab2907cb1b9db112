/*
 * Renders a card expiry-date input in Compose that keeps only up to four typed digits and shows
 * them as MM/YY. Each edit is stripped to digits, normalised by formatExpirationDate, stored in
 * textState and passed to onValueChange, and onComplete fires once four digits are accepted. A
 * visual transformation adds the slash on screen only, so the stored and reported text never
 * contains it. Focus changes set the border style and inputState, and inputState decides whether
 * the error text below the field is shown.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.FieldErrorTextExtended
import com.velvetec.ecomsdk.ui.components.HintTextExtended
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.util.CardUtils

/**
 * Holds the typed digits in its own remembered state seeded from value, so only the first value
 * passed in is read. The SDK app style supplies the border thickness, colours, corner size and
 * text font, while the built-in outline and container colours are made transparent so that only
 * the custom border is visible.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun ExpirationDateFieldExtended1(
    modifier: Modifier = Modifier,
    value: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit
) {

    // Used with the focused flag from interactionSource to scroll the field into view while the
    // soft keyboard is open.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val interactionSource = remember { MutableInteractionSource() }
    val interactionSourceState = interactionSource.collectIsFocusedAsState()

    // Drives only the border width and colour, and is set in onFocusChanged next to inputState.
    val focusedState = remember { mutableStateOf(false) }

    val ime = WindowInsets.isImeVisible
    // Restarts whenever keyboard visibility or focus changes, so the scroll runs again after the
    // keyboard reopens on a field that already has focus.
    LaunchedEffect(ime, interactionSourceState.value) {
        if (ime && interactionSourceState.value) bringIntoViewRequester.bringIntoView()
    }

    // Stores bare digits such as "1225", never "12/25".
    val textState = remember { mutableStateOf(value) }
    // Starts unfocused and empty, so no error shows until focus is lost with text in the field.
    val inputState = remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(isFieldEmpty = true)) }

    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = TextFieldValue(text = textState.value, selection = TextRange(textState.value.length)),
                onValueChange = { value: TextFieldValue ->
                    val text = value.text
                    val digits = text.filter {
                        it.isDigit()
                    }
                    if (digits.length <= 4) {
                        textState.value = formatExpirationDate(digits)
                        onValueChange.invoke(textState.value)
                    }
                    if (digits.length == 4) onComplete.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged { focusState ->
                        focusedState.value = focusState.isFocused
                        // The error flag is worked out only on focus changes, so typing does not
                        // hide or show the error until focus moves.
                        inputState.value = when {
                            focusState.isFocused -> InputFieldState.Focused
                            else -> {
                                val isEmpty = textState.value.isEmpty()
                                // An empty field is never an error, and any other text is checked
                                // in full by CardUtils.isValidExpDate.
                                val isError =
                                    !isEmpty && !CardUtils.isValidExpDate(textState.value)
                                InputFieldState.Unfocused(isError = isError, isFieldEmpty = isEmpty)
                            }
                        }
                    }
                    .border(
                        BorderStroke(
                            width = if (focusedState.value) VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeFocusedBorderThickness.dp
                            else VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeUnfocusedBorderThickness.dp,
                            color = if (focusedState.value) Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.focusedBorderColor)
                            else Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.unfocusedBorderColor)
                        ),
                        shape = RoundedCornerShape(VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeRoundedCornerShape)
                    ),
                textStyle = VelvetecSDK.getAppStyle().editTextStyleAdditional.run {
                    TextStyle(
                        color = Color(textColor),
                        fontSize = sizeTextFont.sp,
                        fontFamily = FontFamily(Font(textFont))
                    )
                },
                label = {
                    HintTextExtended(
                        modifier = modifier,
                        text = stringResource(id = R.string.payment_expiration_date_hint)
                    )
                },
                // Shows the digits as MM/YY by inserting a slash after the month
                visualTransformation = { input ->
                    val formatted = buildString {
                        // The slash goes after the second digit even when nothing follows, so "12"
                        // shows as "12/".
                        input.forEachIndexed { index, char ->
                            append(char)
                            if (index == 1) append("/")
                        }
                    }
                    TransformedText(AnnotatedString(formatted), object : OffsetMapping {
                        // With "1225" shown as "12/25", offset 2 maps to 3 (just after the slash),
                        // 4 maps to 5, and anything past 4 is capped at 5.
                        override fun originalToTransformed(offset: Int): Int {
                            if (offset <= 1) return offset
                            if (offset <= 4) return offset + 1
                            return 5
                        }

                        // The reverse of the mapping above: 3 (after the slash) maps back to 2, 5
                        // maps to 4, and anything past 5 is capped at 4.
                        override fun transformedToOriginal(offset: Int): Int {
                            if (offset <= 2) return offset
                            if (offset <= 5) return offset - 1
                            return 4
                        }
                    })
                },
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
                )
            )
        }
        // Shows the error only while inputState reports isError, which is set only when focus is
        // lost.
        AnimatedVisibility(
            visible = inputState.value.isError
        ) {
            FieldErrorTextExtended(
                text = stringResource(id = R.string.payment_error_input)
            )
        }
    }
}

// Pads a single month digit, clamps the month to 12 and the year to 50
private fun formatExpirationDate(date: String): String {
    // Length 3 falls through unchanged, so a month that has already been corrected is kept while
    // the year is typed.
    when (date.length) {
        // A first digit from 2 to 9 cannot start a two-digit month, so "5" becomes "05". A 0 or 1
        // waits for the second digit.
        1 -> if (date.toInt() > 1) return "0$date"
        // Runs only when CardUtils.isValidMonth rejects the pair, and clamps it into 0..12, so
        // "13" becomes "12".
        2 -> if (!CardUtils.isValidMonth(date)) return date.toInt().coerceIn(0, 12).toString()
        4 -> {
            val year = date.substring(2, 4)
            // Only years above 50 change, so "1299" becomes "1250" while "1230" is returned as is.
            if (year.toInt() > 50) return date.replaceRange(2, 4, year.toInt().coerceIn(0, 50).toString())
        }
    }
    return date
}
