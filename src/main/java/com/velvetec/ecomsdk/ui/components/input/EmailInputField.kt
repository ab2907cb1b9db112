/*
 * Provides a Compose email entry field with a hint, an underline and an animated error message.
 * The typed text and an InputFieldState are held locally, and focus changes move that state
 * between Focused and Unfocused. The state sets the hint's size and offset, the underline color
 * and whether the error shows. The text field's measured height feeds back into the hint offset
 * and the column's top padding. The caller's FocusRequester is asked for focus once on first
 * display, and every edit is passed on through onValueChange.
 */
package com.velvetec.ecomsdk.ui.components.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.FieldErrorText
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.components.util.getHintOffset
import com.velvetec.ecomsdk.ui.components.util.getHintSize
import com.velvetec.ecomsdk.util.isValidEmail
import com.velvetec.ecomsdk.util.toDp

@Composable
fun EmailInputField(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    initialValue: String = "",
    onValueChange: (String) -> Unit
) {
    // Seeded from initialValue only on first composition; remember has no key, so later changes to
    // initialValue are not picked up here.
    val textState = remember { mutableStateOf(initialValue) }
    // Starts unfocused. The first focus change replaces it with a state computed from the current
    // text.
    val stateFlow = remember {
        mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true))
    }

    // Holds the text field's height in dp, written by onGloballyPositioned. It stays 0 until the
    // first layout pass, so the hint offset and top padding change after the first frame.
    val hintOffsetState = remember {
        mutableStateOf(0)
    }
    val hintPlaceholderSize = getHintSize(stateFlow.value)
    val hintOffset = getHintOffset(stateFlow.value, hintOffsetState.value.toFloat())

    val focusManager = LocalFocusManager.current
    // The Unit key makes this run once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The top padding equals the measured field height, which leaves that much room above the
    // field.
    Column(
        Modifier.padding(top = hintOffsetState.value.dp).then(modifier),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            HintText(
                Modifier
                    .align(Alignment.CenterStart)
                    .offset(
                        hintOffset.x.dp,
                        hintOffset.y.dp
                    ),
                stringResource(id = R.string.payment_success_email_hint),
                hintPlaceholderSize.value,
            )
            BasicTextField(
                value = textState.value,
                onValueChange = {
                    textState.value = it
                    onValueChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp,
                        bottom = 10.dp,
                    )
                    // The measured field height drives the hint animation offset
                    .onGloballyPositioned {
                        // Writing this state triggers recomposition when the height changes. A
                        // later pass with the same height writes an equal value, so layout
                        // settles.
                        hintOffsetState.value = it.size.height.toDp()
                    }
                    .focusRequester(focusRequester)
                    .onFocusChanged { currentFocusState ->
                        stateFlow.value = if (currentFocusState.isFocused) {
                            InputFieldState.Focused
                        } else {
                            // Validation runs only when focus is lost, including through the Done
                            // key, which clears focus. For example, empty text gives isFieldEmpty
                            // true and isError false, so an empty field is never flagged.
                            val isEmpty = textState.value.isEmpty()
                            InputFieldState.Unfocused(
                                isFieldEmpty = isEmpty,
                                isError = !isEmpty && !textState.value.isValidEmail()
                            )
                        }
                    },
                textStyle = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont)),
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
            )
        }
        // The underline color comes from the current state, so it changes only on focus events.
        HorizontalDivider(
            Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(stateFlow.value.indicatorColor)
        )
        // isError is updated only in onFocusChanged, not in onValueChange. A message shown after
        // focus loss stays visible while the user corrects the text, until focus changes again.
        AnimatedVisibility(
            visible = stateFlow.value.isError,
        ) {
            FieldErrorText(
                modifier = Modifier,
                text = stringResource(id = R.string.payment_success_error_invalid_email),
            )
        }
    }
}
