/*
 * Builds a card security-code input: a masked text field capped at three digits, with a floating
 * hint, an info button, an underline and an animated error message. Typed text is kept in local
 * state, reduced to digits and passed to onValueChange, and onComplete is called when an edit is
 * three characters long. Focus changes set an InputFieldState, which drives the hint size and
 * offset, the divider color and whether the error text shows. The field's measured height feeds
 * back into the column's top padding and the hint offset. When the keyboard is up and the field
 * has focus, the field is scrolled into view.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.components.util.getHintOffset
import com.velvetec.ecomsdk.ui.components.util.getHintSize
import com.velvetec.ecomsdk.util.toDp

/**
 * The opt-ins cover bringIntoViewRequester and WindowInsets.isImeVisible, which this composable
 * uses.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun CvvField(
    modifier: Modifier = Modifier,
    value: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onInfoButtonClick: () -> Unit,
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val interactionSourceState = interactionSource.collectIsFocusedAsState()
    val ime = WindowInsets.isImeVisible

    // Keyed on both keyboard visibility and focus, so the effect reruns when either changes. It
    // only scrolls when both are true, for example when the keyboard opens while the field already
    // has focus.
    LaunchedEffect(ime, interactionSourceState.value) {
        if (ime && interactionSourceState.value) {
            bringIntoViewRequester.bringIntoView()
        }
    }

    // The remember has no key, so the value argument only seeds the text on first composition.
    // After that, the field's own state is the source of truth and onValueChange reports it
    // outward.
    val fieldValue = remember { mutableStateOf(value) }
    // Starts unfocused, with the same first argument the blur handler passes for an empty field,
    // so the hint begins in its resting position.
    val fieldState = remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true)) }
    // Holds the measured field height converted to dp. It stays 0 until the first layout pass
    // reports a size.
    val hintSizePadding = remember { mutableStateOf(0) }

    // Both hint values are recomputed on every recomposition from the current state, so a focus
    // change moves and resizes the hint.
    val hintSize = getHintSize(fieldState.value)
    val hintOffset = getHintOffset(fieldState.value, hintSizePadding.value.toFloat())

    // The top padding is applied before the caller's modifier and grows with the measured field
    // height, leaving room for the raised hint.
    Column(
        modifier = Modifier.padding(top = hintSizePadding.value.dp).then(modifier),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd,
        ) {
            //
            // HINT TEXT
            HintText(
                Modifier
                    .align(Alignment.CenterStart)
                    .offset(x = hintOffset.x.dp, y = hintOffset.y.dp),
                stringResource(id = R.string.payment_cvv_hint),
                hintSize.value,
            )

            //
            // INPUT FIELD //
            //

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicTextField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 14.dp)
                        // The measured field height drives the top padding and the hint offset
                        .onGloballyPositioned { hintSizePadding.value = it.size.height.toDp() }
                        .focusRequester(focusRequester)
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged {
                            // On focus the state is Focused. On blur it is built from the current
                            // text: "" gives empty true and a false second flag, "12" gives false
                            // and true, and "123" gives false and false.
                            fieldState.value = when (it.isFocused) {
                                true -> InputFieldState.Focused
                                else -> {
                                    val empty = fieldValue.value.length == 0
                                    InputFieldState.Unfocused(
                                        empty,
                                        fieldValue.value.length < 3 && !empty,
                                    )
                                }
                            }
                        },
                    value = fieldValue.value,
                    onValueChange = { value ->
                        if (value.length <= 3) {
                            // Input longer than three characters is dropped entirely, so pasting
                            // "1234" leaves the field unchanged. Accepted input keeps only digits,
                            // so "1a2" becomes "12".
                            fieldValue.value = value.filter { it.isDigit() }
                            onValueChange(fieldValue.value)
                        }
                        if (value.length == 3)
                            onComplete()
                    },
                    textStyle = TextStyle(
                        color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
                        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont)),
                        fontSize = 16.sp,
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = PasswordVisualTransformation(),
                    interactionSource = interactionSource,
                )
                // The info button only forwards the click to the caller. It uses the same text
                // color as the field for its tint.
                IconButton(
                    onClick = onInfoButtonClick,
                ) {
                    // contentDescription is null, so accessibility services get no label for this
                    // icon.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ecomsdk_ic_info),
                        contentDescription = null,
                        tint = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
                    )
                }
            }
        }

        // The underline color comes from the current InputFieldState, so it changes with focus and
        // blur.
        HorizontalDivider(
            Modifier.fillMaxWidth(),
            1.dp,
            Color(fieldState.value.indicatorColor),
        )

        // The error text animates in only when the state set on blur reports isError. While the
        // field has focus, the state is Focused.
        AnimatedVisibility(
            visible = fieldState.value.isError,
        ) {
            Text(
                text = stringResource(id = R.string.wrong_cvc_hint),
            )
        }
    }
}
