/*
 * Renders the commission step of a mass bill payment. The card, bill amount, commission and their
 * total are read from PayBillsViewModel, and the commission input decides whether the pay button
 * is enabled. Payment goes through viewModel.payBills or, when Google Pay is enabled in
 * payBillsParams, viewModel.payWithGooglePay, and each button takes its loading state from
 * paymentState. MassPayCommissionScreen wraps the content in a Scaffold whose top bar shares the
 * content's scroll state.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetec.ecomsdk.data.inner.PaymentMethod

@Composable
fun MassPayCommissionScreenContent(scrollState: ScrollState, viewModel: PayBillsViewModel) {
    val focusManager = LocalFocusManager.current
    // This holds the last return value of onCommissionChanged. It both enables the pay button and
    // decides whether Done clears focus.
    var isKeyboardShown by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester.Default }
    // When true, this shows the info dialog opened from the commission field. Dismissing the
    // dialog resets it.
    var isButtonAnimationEnabled by remember { mutableStateOf(false) }
    val paymentState by viewModel.paymentState.collectAsState()
    // The composition must be hosted by an Activity, or this cast throws.
    val activity = LocalContext.current as Activity
    var isGooglePayReady by remember { mutableStateOf(false) }
    // isGooglePayReady is written only through this third argument, so the Google Pay button's
    // readiness comes from whatever PaymentUiState reports.
    val paymentUiState = remember { PaymentUiState({ activity }, false, { isGooglePayReady = it }) }


    // Keyed on Unit, the collection starts once when the content enters composition and is
    // cancelled when it leaves, not on every recomposition.
    LaunchedEffect(Unit) { unnamed.CollectEventsCoroutine(state = paymentUiState) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 32.dp),
    ) {
        TextTitle(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131951719),
        )
        // The brand detected from the raw card mask drives both the formatting of the masked
        // number and the icon shown beside it.
        val cardBrand = CardUtils.detectCardBrand(viewModel.cardMaskProperty)
        val maskedCard = CardUtils.maskCardNumber(viewModel.cardMaskProperty)
        val buildCardCurrency = CardUtils.formatCardNumber(maskedCard, cardBrand)
        TextWithSubtitle(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            text = buildCardCurrency,
            subtitle = stringResource(2131952013),
            icon = CardUtils.brandIcon(cardBrand),
        )
        // The amount, the commission and the total below all use the same format resource, filled
        // with the formatted number and a second string resource.
        TextWithSubtitle(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(
                2131951756,
                CardUtils2.formatAmount(viewModel.commissionAmountProperty),
                stringResource(2131951757)
            ),
            subtitle = stringResource(2131952012),
        )
        val commissionValueText = stringResource(
            2131951756,
            CardUtils2.formatAmount(viewModel.commissionCommProperty),
            stringResource(2131951757)
        )
        // The subtitle depends on the sign of the commission. For example, -1.5 picks one text,
        // while 0.0 or 2.0 picks the other.
        val commissionText = if (viewModel.commissionCommProperty < 0.0) {
            stringResource(2131951720)
        } else {
            stringResource(2131951718)
        }
        TextWithSubtitle(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = commissionValueText,
            subtitle = commissionText,
        )
        TextTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp),
            text = stringResource(2131951721),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextBody(
                text = stringResource(2131951722),
                fontSize = 16.sp
            )
            // The total shown is commission plus amount. For example, an amount of 100.0 and a
            // commission of 2.5 display 102.5.
            val amount = viewModel.commissionAmountProperty
            TextBody(
                text = stringResource(
                    2131951756,
                    CardUtils2.formatAmount(viewModel.commissionCommProperty + amount),
                    stringResource(2131951757)
                ),
                fontSize = 24.sp
            )
        }
        // The Token branch can never equal GPay, so this block appears exactly when
        // getGooglePayEnabled() returns true.
        if ((if (viewModel.payBillsParams.getGooglePayEnabled()) PaymentMethod.GPay else PaymentMethod.Token) == PaymentMethod.GPay) {
            Spacer(modifier = Modifier.padding(vertical = 20.dp))
            // This spinner follows Option2Loading, while the primary button follows
            // Option1Loading, so only the button that started a payment shows loading.
            GooglePayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                isReady = isGooglePayReady,
                isLoading = paymentState == PaymentState.Option2Loading,
                onClick = { viewModel.payWithGooglePay() },
            )
            OrDivider(modifier = Modifier.padding(vertical = 20.dp))
        }
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Half of the row's width goes to the field and the other half to the spacer after it.
            CommissionTextField(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .weight(0.5f),
                focusRequester = focusRequester,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                onValueChange = { value -> isKeyboardShown = viewModel.onCommissionChanged(value) },
                onDone = { if (isKeyboardShown) focusManager.clearFocus() },
                onInfoClick = { isButtonAnimationEnabled = true },
            )
            Spacer(modifier = Modifier.weight(0.5f))
        }
        if (isButtonAnimationEnabled) {
            NameCompanyText(
                title = stringResource(2131951763),
                text = stringResource(2131951762),
                onDismiss = { isButtonAnimationEnabled = false },
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button stays disabled until onCommissionChanged last returned true.
        PrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(2131951665),
            enabled = isKeyboardShown,
            isLoading = paymentState == PaymentState.Option1Loading,
            onClick = { viewModel.payBills() },
        )
    }
}

/**
 * Clearing FLAG_SECURE on each composition lets this window's content show in screenshots and in
 * the recent-apps preview. The context must be a ComponentActivity.
 */
@Composable
fun MassPayCommissionScreen(viewModel: PayBillsViewModel) {
    val scrollState = rememberScrollState()
    val activity = LocalContext.current as ComponentActivity
    (LocalContext.current as ComponentActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    Scaffold(
        modifier = Modifier
            .clearFocusOnTap()
            .keyboardAwarePadding(),
        topBar = { MassPayTopBar(scrollState = scrollState, activity = activity) },
        content = { MassPayCommissionScreenContent(scrollState = scrollState, viewModel = viewModel) }
    )
}
