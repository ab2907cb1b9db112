/*
 * A card expiry input that keeps only digits, stores at most four and shows them as MM/YY,
 * adjusting month and year as they are typed. Focus changes set an InputFieldState that drives the
 * hint's size and offset, the divider colour and an error flag. The error flag is computed with
 * CardUtils.isValidExpDate when focus leaves. The hint is placed from the text field's measured
 * height, which is held in state, so the first layout uses zero and a recomposition follows
 * measurement. Parents get the formatted digits, with no slash, through onValueChange, and
 * onComplete whenever an edit leaves four digits.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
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
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.components.state.InputFieldState.Focused
import com.velvetec.ecomsdk.ui.components.state.InputFieldState.Unfocused
import com.velvetec.ecomsdk.ui.components.util.getHintOffset
import com.velvetec.ecomsdk.ui.components.util.getHintSize
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.toDp

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun ExpirationDateField(
    modifier: Modifier = Modifier,
    text: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (text: String) -> Unit,
    onComplete: () -> Unit,
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    val imeIsVisible = WindowInsets.isImeVisible
    // Runs again whenever keyboard visibility or focus changes, and scrolls the field into view
    // only while both hold, so the keyboard does not cover the field being edited.
    LaunchedEffect(imeIsVisible, isFocused) {
        if (imeIsVisible && isFocused) bringIntoViewRequester.bringIntoView()
    }

    // remember has no key, so only the first value of text is used; later changes to the parameter
    // do not reach this state.
    val textState = remember { mutableStateOf(text) }
    val inputFieldState = remember {
        // Starts as unfocused and empty with no error, whatever initial text was passed.
        mutableStateOf<InputFieldState>(Unfocused(true))
    }
    // Measured height of the text field in dp, used both as the column's top padding and as the
    // base for the hint's offset.
    val labelOffsetDp = remember { mutableStateOf(0) }
    val labelSize = getHintSize(inputFieldState.value)
    val labelOffset = getHintOffset(inputFieldState.value, labelOffsetDp.value.toFloat())

    Column(modifier = Modifier.padding(top = labelOffsetDp.value.dp).then(modifier)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            HintText(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset(labelOffset.x.dp, labelOffset.y.dp),
                text = stringResource(id = R.string.payment_expiration_date_hint),
                fontSize = labelSize.value
            )
            BasicTextField(
                modifier = Modifier
                    .padding(vertical = 14.dp)
                    .onGloballyPositioned {
                        // Writing state from a layout callback causes a recomposition, but only
                        // when the measured height actually changes.
                        labelOffsetDp.value = it.size.height.toDp()
                    }
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged {
                        // An empty field is never marked as an error, because isError needs
                        // non-empty text that fails validation.
                        inputFieldState.value = if (it.isFocused) {
                            Focused
                        } else {
                            val isError =
                                textState.value.isNotEmpty() && !CardUtils.isValidExpDate(
                                    textState.value
                                )
                            Unfocused(textState.value.isEmpty(), isError)
                        }
                    },
                value = TextFieldValue(
                    text = textState.value,
                    selection = TextRange(textState.value.length),
                ),
                onValueChange = {
                    val input = it.text.filter { char ->
                        char.isDigit()
                    }

                    if (input.length <= 4) {
                        // Edits that would leave more than four digits are dropped whole, so a
                        // long paste leaves the previous value in place. For example, typing 5
                        // into an empty field stores 05.
                        textState.value = input.formatExpirationDate()
                        onValueChange(textState.value)
                    }

                    if (input.length == 4) {
                        // Checks the raw digit count before formatting, so any edit that ends with
                        // four digits fires this callback, including a four-digit paste.
                        onComplete()
                    }
                },
                textStyle = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont)),
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                // Shows the digits as MM/YY by inserting a slash after the month
                visualTransformation = {
                    val out = buildString {
                        // A slash follows the second character even when nothing comes after it: 1
                        // shows as 1, 12 as 12/, and 1225 as 12/25.
                        it.forEachIndexed { index, char ->
                            append(char)
                            if (index == 1) append("/")
                        }
                    }

                    TransformedText(
                        text = AnnotatedString(out),
                        offsetMapping = visualFilterOffsetMapping(),
                    )
                },
                interactionSource = interactionSource,
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(inputFieldState.value.indicatorColor)
        )
        AnimatedVisibility(visible = inputFieldState.value.isError) {
            Text(text = "")
        }
    }
}

/**
 * Maps cursor positions between the raw digits and the text with the slash, so the cursor skips
 * over the inserted slash.
 */
private fun visualFilterOffsetMapping(): OffsetMapping =
    object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return when {
                // Raw offsets 0 and 1 stay the same and 2 to 4 become 3 to 5, since the slash sits
                // after index 1. For example, raw 2 maps to 3, just past the slash in 12/.
                offset <= 1 -> {
                    offset
                }
                offset <= 4 -> {
                    offset + 1
                }
                else -> 5
            }
        }

        override fun transformedToOriginal(offset: Int): Int {
            return when {
                // The inverse mapping: display offsets 0 to 2 stay the same, 3 to 5 become 2 to 4,
                // and anything higher is clamped to the four stored digits.
                offset <= 2 -> {
                    offset
                }
                offset <= 5 -> {
                    offset - 1
                }
                else -> {
                    4
                }
            }
        }
    }

// Pads a single month digit above 1 with a leading zero and clamps an invalid month to 0..12
// and a year above 50 to 50.
private fun String.formatExpirationDate(): String {
    var formatted = this

    // Chooses a rule by length. The input has already been filtered to digits, so toInt cannot
    // fail for lengths 1, 2 and 4.
    formatted = when (formatted.length) {
        1 -> {
            // A first digit of 2 to 9 cannot start a two-digit month, so 3 becomes 03. A 0 or 1 is
            // left as it is so the user can type the second month digit.
            if (formatted.toInt() > 1) "0$formatted" else formatted
        }
        2 -> {
            // A month that CardUtils rejects is clamped with coerceIn, so 15 becomes 12.
            if (!CardUtils.isValidMonth(formatted)) formatted.toInt().coerceIn(0, 12).toString() else formatted
        }
        4 -> {
            // The year is only checked once the fourth digit arrives. For example, 1275 has year
            // 75, which is above 50, so it becomes 1250.
            if (formatted.substring(2..3).toInt() > 50) {
                formatted = formatted.replaceRange(
                    2..3,
                    formatted.substring(2..3).toInt().coerceIn(0, 50).toString(),
                )
                formatted
            } else {
                formatted
            }
        }
        else -> {
            // Lengths 0 and 3 pass through unchanged, so an empty string is never parsed as a
            // number.
            formatted
        }
    }

    return formatted
}
