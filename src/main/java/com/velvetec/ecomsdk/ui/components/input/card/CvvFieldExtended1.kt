/*
 * Renders a masked CVV text input with a help icon and an animated error line, all styled from the
 * SDK's app style. Typed text is filtered to digits, kept in local state and passed to
 * onValueChange, and onComplete runs when the raw input reaches three characters. Focus changes
 * drive two pieces of state. A boolean picks the border thickness and color, and an
 * InputFieldState controls whether the error message shows through its isError flag. A launched
 * effect scrolls the field into view whenever it is focused while the soft keyboard is visible.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.ui.components.state.InputFieldState

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun CvvFieldExtended1(
    modifier: Modifier = Modifier,
    value: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onInfoButtonClick: () -> Unit
) {
    // Attached to the field through its modifier, so the effect below can ask for the field to be
    // scrolled into the visible area.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Shared with the TextField so its focus can be read here as Compose state.
    val interactionSource = remember { MutableInteractionSource() }
    val interactionSourceState = interactionSource.collectIsFocusedAsState()
    // Read during composition, so the keyboard appearing or hiding recomposes this function and
    // re-keys the effect below.
    val imeVisible = WindowInsets.isImeVisible

    // Restarts whenever keyboard visibility or focus changes, because either change alone can make
    // both conditions true.
    LaunchedEffect(
        imeVisible,
        interactionSourceState.value
    ) {
        // Both conditions must hold. If the field gains focus before the keyboard opens, the
        // scroll happens once the keyboard shows. A keyboard opened for some other field does
        // nothing here.
        if (imeVisible && interactionSourceState.value)
            bringIntoViewRequester.bringIntoView()
    }

    // Seeded from value only on first composition; later changes to the value parameter do not
    // reach the field.
    val valueState = remember { mutableStateOf(value) }
    // Starts as Unfocused(true) and changes only in onFocusChanged, so typing alone never shows or
    // hides the error.
    val fieldState = remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true)) }
    // Tracks focus separately from fieldState so the border can switch its thickness and color.
    val focusedState = remember{ mutableStateOf(false) }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // PasswordVisualTransformation masks only what is drawn, while valueState keeps the
            // real digits. Container and indicator colors are transparent, so the only visible
            // outline comes from the border modifier.
            TextField(
                value = valueState.value,
                onValueChange = { value ->
                    // Accept at most three characters and keep only the digits
                    if (value.length <= 3) {
                        // Example: with "12" stored, typing "3" gives "123", which is stored and
                        // forwarded, and then onComplete runs. Pasting "1234" (length 4) is
                        // ignored entirely: the previous value stays and no callback fires.
                        valueState.value = value.filter { it.isDigit() }
                        // Passes on the filtered text, not the raw input.
                        onValueChange(valueState.value)
                    }
                    if (value.length == 3)
                        onComplete()
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged {
                        focusedState.value = it.isFocused
                        // On losing focus, the state is built from the stored digits. "" gives
                        // Unfocused(true, false), "12" gives Unfocused(false, true), and "123"
                        // gives Unfocused(false, false).
                        fieldState.value = if (it.isFocused)
                            InputFieldState.Focused
                        else
                            InputFieldState.Unfocused(valueState.value.isEmpty(), valueState.value.length < 3 && valueState.value.isNotEmpty())
                    }
                    .border(
                        BorderStroke(
                            if (focusedState.value)
                                VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeFocusedBorderThickness.dp
                            else
                                VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeUnfocusedBorderThickness.dp,
                            if (focusedState.value)
                                Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.focusedBorderColor)
                            else
                                Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.unfocusedBorderColor)
                        ),
                        RoundedCornerShape(VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeRoundedCornerShape)
                    ),
                textStyle = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.textColor),
                    fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyleAdditional.textFont)),
                    fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeTextFont.sp
                ),
                label = {
                    Text(text = "CVV")
                },
                trailingIcon = {
                    IconButton(onClick = onInfoButtonClick) {
                        // The icon sits inside an IconButton wired to onInfoButtonClick, and its
                        // accessibility description comes from the SDK's content-description
                        // style.
                        Icon(
                            painter = painterResource(id = R.drawable.icon_help),
                            contentDescription = VelvetecSDK.getStyleContentDescription().cvvTooltipImageDescription
                        )
                    }
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
        }

        // Slides in and out with the isError flag of whichever state the last focus change set.
        AnimatedVisibility(visible = fieldState.value.isError) {
            Text(
                text = stringResource(id = R.string.velvetec_cvv_input_error),
                style = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.statusColorError),
                    fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeHintTextFont.sp
                )
            )
        }
    }
}
