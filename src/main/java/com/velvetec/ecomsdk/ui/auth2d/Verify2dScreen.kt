/*
 * Renders a 2D card verification step: a screen shell whose top bar pops the navigation back
 * stack, and a content column with a masked code field and a confirm button. VcodeField keeps its
 * own text, rejects input longer than six characters, keeps only digits and passes each accepted
 * value up. Verify2dContent passes enabled = true to the button only when the reported code has
 * exactly six characters, and at that moment stores the code in
 * CardPaymentViewModel.verificationCode before verify2dBill can be triggered. Screen entry and the
 * confirm click are reported to AnalyticsViewModel, while the field's focus state drives its
 * floating hint, divider colour and error text.
 */
package com.velvetec.ecomsdk.ui.auth2d

import android.annotation.SuppressLint
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.components.util.getHintOffset
import com.velvetec.ecomsdk.ui.components.util.getHintSize
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.toDp

/**
 * Shared limit: the field rejects longer input, clears focus at this length, and the content
 * enables confirmation only at exactly this length.
 */
private const val VERIFICATION_CODE_LENGTH = 6

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun Verify2dScreen(
    navController: NavController,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {

    (LocalContext.current as ComponentActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // Keyed on Unit, so the screen-entered event is sent once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.Verification2D)
    }

    // Status and navigation bar insets are applied here, and the Scaffold's inner padding is
    // passed down so content sits below the top bar.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            TopBar(
                title = stringResource(R.string.verify_2d_title),
                onCancelClick = { navController.popBackStack() },
            )
        }
    ) { innerPadding ->
        Verify2dContent(
            modifier = Modifier.padding(innerPadding),
            viewModel = viewModel,
            analyticsViewModel = analyticsViewModel,
        )
    }
}

@Composable
fun Verify2dContent(
    modifier: Modifier,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Remembered locally and recomputed from each value the field reports, so it reflects only the
    // latest code length.
    val confirmEnabled = remember { mutableStateOf(false) }
    // Collected as state so the button's loading flag recomposes when the view model's state
    // changes.
    val viewState = viewModel.viewState.collectAsState()

    Column(
        modifier = modifier.padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.verify_2d_description),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        )

        // For "12345" the button is disabled and verificationCode is left as it was; for "123456"
        // the button is enabled and the code is stored. Deleting a digit after that disables the
        // button but leaves the stored six-digit code unchanged.
        VcodeField(
            modifier = Modifier.padding(top = 16.dp),
            onValueChange = { vcode ->
                confirmEnabled.value = vcode.length == VERIFICATION_CODE_LENGTH
                if (confirmEnabled.value) viewModel.verificationCode = vcode
            },
        )

        // Weighted spacer takes the leftover height, pushing the button to the bottom of the
        // column.
        Spacer(modifier = Modifier.weight(1f))

        TextButton(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
            text = stringResource(R.string.verify_2d_confirm_btn),
            enabled = confirmEnabled.value,
            loading = viewState.value == ViewState.Option1Loading,
            onClick = {
                viewModel.verify2dBill()
                analyticsViewModel.onButtonClicked(ButtonName.Verify2D)
            },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun VcodeField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // Holds the text shown in the field; after the filter below only digit characters are kept
    // here.
    val digitsAndLetters = remember { mutableStateOf("") }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewReq = remember { BringIntoViewRequester() }
    // Shared with BasicTextField so focus can be observed as state and used as a key for the
    // effect below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocusedState = interactionSource.collectIsFocusedAsState()

    val imeIsVisible = WindowInsets.isImeVisible
    // Restarts whenever keyboard visibility or focus changes; the field is scrolled into view only
    // when both are true, so the opened keyboard does not cover it.
    LaunchedEffect(imeIsVisible, isFocusedState.value) {
        if (imeIsVisible && isFocusedState.value) {
            bringIntoViewReq.bringIntoView()
        }
    }

    // Starts as an empty, unfocused field before the user has touched it.
    val editTextInputState = remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true)) }

    // Zero until the field's first layout reports its height, so the first frame has no top
    // padding for the hint.
    val editTextHintPadding = remember { mutableStateOf(0) }
    // Hint size and offset are recomputed from the current input state, and the offset also from
    // the measured padding, so the hint moves when focus changes.
    val editTextHintSize = getHintSize(editTextInputState.value)
    val editTextHintOffset =
        getHintOffset(editTextInputState.value, editTextHintPadding.value.toFloat())

    // Top padding comes from the measured field height, reserving room for the hint above the
    // text.
    Column(
        modifier = modifier.padding(top = editTextHintPadding.value.dp).height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Box(
            modifier = Modifier.height(IntrinsicSize.Max).padding(horizontal = 16.dp),
        ) {

            // Aligned to the start of the box and shifted by the computed offset, so it overlaps
            // the field text area.
            HintText(
                Modifier
                    .align(Alignment.CenterStart)
                    .offset(x = editTextHintOffset.x.dp, y = editTextHintOffset.y.dp),
                stringResource(R.string.verify_2d_code_hint),
                editTextHintSize.value,
            )

            BasicTextField(
                value = digitsAndLetters.value,
                onValueChange = { newValue ->
                    if (newValue.length <= VERIFICATION_CODE_LENGTH) {
                        // The length check uses the raw input, so a 7-character paste is dropped
                        // and the previous value stays; "12a4" is accepted and stored as "124".
                        digitsAndLetters.value = newValue.filter { it.isDigit() }
                        // Called with the filtered value, so the parent only ever sees digits.
                        onValueChange(digitsAndLetters.value)
                    }
                    if (newValue.length == VERIFICATION_CODE_LENGTH) {
                        // Dropping focus at six raw characters hides the keyboard and triggers
                        // onFocusChanged, which sets the unfocused state.
                        focusManager.clearFocus()
                    }
                },
                modifier = Modifier
                    .padding(vertical = 14.dp)
                    // The field height is used as the top padding reserved for the floating hint
                    .onGloballyPositioned { editTextHintPadding.value = it.size.height.toDp() }
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewReq)
                    .onFocusChanged {
                        // Focus changes are the only place the input state is updated; typing
                        // alone does not change it.
                        editTextInputState.value = if (it.isFocused) {
                            InputFieldState.Focused
                        } else {
                            val isEmpty = digitsAndLetters.value.isEmpty()
                            // On leaving the field, "" gives Unfocused(true, false), "12" gives
                            // Unfocused(false, true), and "123" or longer gives Unfocused(false,
                            // false).
                            InputFieldState.Unfocused(isEmpty, digitsAndLetters.value.length < 3 && !isEmpty)
                        }
                    },
                textStyle = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont)),
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                visualTransformation = PasswordVisualTransformation(),
                interactionSource = interactionSource,
            )

        }
        // Colour is read from the input state, so the line changes with focus and with the
        // unfocused result.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(editTextInputState.value.indicatorColor)
        )
        // Animates the error text in and out whenever the state's isError flag changes.
        AnimatedVisibility(
            visible = editTextInputState.value.isError,
        ) {
            Text(
                text = stringResource(R.string.verify_2d_code_error),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}
