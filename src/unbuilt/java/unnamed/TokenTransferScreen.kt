/*
 * Builds the Compose screen for a card transfer. The outer composable secures the window, hides
 * the shared progress indicator, forwards the view model's field events to analytics and hosts the
 * content in a Scaffold. The content reads amount, CVV and card number from TokenTransferViewModel
 * and shows either a fixed total or an editable amount. It validates each input and passes the
 * combined result to the primary button, which calls transfer. Focus moves from amount to CVV to
 * card number through three shared focus requesters.
 */
package unnamed

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun TokenTransferScreen(
    viewModel: TokenTransferViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // The cast throws ClassCastException if the composition's context is not a ComponentActivity.
    val activity = (LocalContext.current as ComponentActivity)
    val scrollState = rememberScrollState()

    // Card data is shown here, so screenshots and screen recording are blocked.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )

    // Keyed on Unit, so this runs once per entry into composition. launchIn ties the analytics
    // collection to the effect's scope, so it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        paymentViewModel.setProgressVisible(false)
        viewModel.fieldsChannel.onEach {
            analyticsViewModel.sendBaseEvent(it)
        }.launchIn(this)
    }

    Scaffold(
        Modifier.navBarImePadding().adaptLayoutDirection(),
        topBar = { TokenTransferContentLambda(scrollState, activity) }
    ) { paddingValues ->
        TokenTransferScreenContent(scrollState, viewModel, paymentViewModel, analyticsViewModel)
    }
}

@Composable
fun TokenTransferScreenContent(
    scrollState: ScrollState,
    viewModel: TokenTransferViewModel,
    paymentViewModel: PaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Delegating to collectAsState makes every buttonState emission recompose this function and
    // update the button's loading flag.
    val buttonState by viewModel.buttonState.collectAsState()

    // Null params yield an empty mask, so detectCardBrand still receives a non-null string.
    val cardMaskStr = viewModel.params?.getCardMask() ?: ""
    val cardMaskInfo = detectCardBrand(cardMaskStr)

    // remember keeps the same three requesters across recompositions, so the keyboard callbacks
    // below stay bound to the fields they target.
    val (amountFocusRequester, cvvFocusRequester, cardNumberFocusRequester) =
        remember { FocusRequester.createRefs() }
    val showCvvInfo = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val isCvvValid = remember { mutableStateOf(false) }
    val isCardNumberValid = remember { mutableStateOf(false) }
    // Amount starts valid. In the fixed-total branch nothing updates it, so it stays true there.
    val isAmountValid = remember { mutableStateOf(true) }

    // These checks are recomputed on every recomposition from the view model's values, overriding
    // whatever the field callbacks last wrote. For example, cvv2 "12" gives false and "123" gives
    // true.
    isCvvValid.value = viewModel.cvv2.length == 3
    // The number must match the detected brand's length and also pass isValidCardNumber. If
    // numberLength is 16, a 15-digit entry fails before the second check matters.
    isCardNumberValid.value = viewModel.cardNumber.length == cardMaskInfo.numberLength
            && isValidCardNumber(viewModel.cardNumber)
    val isValid = isCvvValid.value && isCardNumberValid.value && isAmountValid.value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        SectionTitle(Modifier.fillMaxWidth(), stringResource(2131952167))

        // showTotal selects a read-only formatted total with its currency label instead of an
        // editable amount field.
        if (viewModel.showTotal) {
            val amountText = formatAmount(viewModel.amount)
            val currency = viewModel.params?.getBillCurrency()?.let { currencyLabel(it) }
            TotalAmount(
                Modifier.padding(16.dp),
                stringResource(2131951756, amountText, currency ?: ""),
                stringResource(2131952012)
            )
        } else {
            val amountText = viewModel.amount.toString()
            val onAmountNext: KeyboardActionScope.() -> Unit = remember(cvvFocusRequester) {
                { cvvFocusRequester.requestFocus() }
            }
            // updateAmount's Boolean result becomes the amount validity, which feeds into isValid
            // on the next recomposition.
            TransferAmountField(
                Modifier.padding(horizontal = 16.dp),
                amountFocusRequester,
                KeyboardActions(onNext = onAmountNext),
                amountText,
                { value -> isAmountValid.value = viewModel.updateAmount(value) }
            )
        }

        CardNumberContent(cardMask = viewModel.params?.getCardMask() ?: "")

        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Done moves focus to the card number only once the CVV has exactly three characters.
            val onCvvDone: () -> Unit = remember(isCvvValid, cardNumberFocusRequester) {
                { if (isCvvValid.value) cardNumberFocusRequester.requestFocus() }
            }
            val onCvvInfoClick: () -> Unit = remember(showCvvInfo) {
                { showCvvInfo.value = true }
            }
            CvvField(
                Modifier
                    .padding(bottom = 16.dp)
                    .weight(0.5f),
                viewModel.cvv2,
                cvvFocusRequester,
                KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                onValueChange = { value ->
                    viewModel.cvv2 = value
                    isCvvValid.value = value.length == 3
                },
                onDone = onCvvDone,
                onInfoClick = onCvvInfoClick
            )
            Spacer(Modifier.weight(0.5f))
        }

        // The dialog stays open until its dismiss callback resets showCvvInfo.
        if (showCvvInfo.value) {
            val title = stringResource(2131951763)
            val text = stringResource(2131951762)
            val onDismiss: () -> Unit = remember(showCvvInfo) {
                { showCvvInfo.value = false }
            }
            InfoDialog(title, text, onDismiss)
        }

        SectionTitle(Modifier.fillMaxWidth(), stringResource(2131952170))

        // The value callback checks only isValidCardNumber, but the brand length check near the
        // top of this function is applied again on the next recomposition.
        CardNumberField(
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            viewModel.cardNumber,
            cardNumberFocusRequester,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            KeyboardActions(onNext = { focusManager.clearFocus() }),
            { value ->
                viewModel.cardNumber = value
                isCardNumberValid.value = isValidCardNumber(value)
            },
            { if (isCardNumberValid.value) focusManager.clearFocus() },
            { viewModel.cardNumber = "" }
        )

        Spacer(
            Modifier
                .weight(1f)
                .fillMaxSize()
        )

        // isValid is the conjunction of all three checks. The loading flag is true only while
        // buttonState is Loading, and a click hands both the analytics and payment view models to
        // transfer.
        PrimaryButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            stringResource(2131951663),
            isValid,
            buttonState == ButtonState.Loading,
            { viewModel.transfer(analyticsViewModel, paymentViewModel) }
        )
    }
}
