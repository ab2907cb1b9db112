/*
 * Renders the mass-payment commission step in Jetpack Compose: it shows the payment amount, the
 * commission or discount and their total, the masked card, a CVV field and a pay button, plus a
 * Google Pay button when the view model selects that method. MassPayCommissionScreen wraps the
 * content in a Scaffold whose back arrow and system back both finish the host activity. The
 * content reads amounts, card mask and payment method from MassPayViewModel, writes the typed CVV
 * back into it and passes clicks to it. Two view-model state flows drive the pay-button spinner
 * and a blocking overlay, and a token flow tells GooglePayHelper to fetch a Google Pay token.
 */
package com.velvetec.ecomsdk.ui.masspay

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import com.fenlazo.R
import com.velvetec.ecomsdk.data.PayBillsParams
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.ui.components.BaseDialog
import com.velvetec.ecomsdk.ui.components.GooglePayButton
import com.velvetec.ecomsdk.ui.components.PaymentMethodDivider
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TextWithSubtitle
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.input.card.CvvField
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.g_pay.GooglePayHelper

@Composable
internal fun MassPayCommissionScreen(viewModel: MassPayViewModel, payBillsParams: PayBillsParams) {
    // Shared with the top bar, which draws its divider only once the content is scrolled away from
    // the top (value not 0).
    val scrollState = rememberScrollState()
    // The host must be a MassPayActivity or this cast throws; the following line clears
    // FLAG_SECURE on every recomposition, so this screen can be captured in screenshots.
    val activity = LocalContext.current as MassPayActivity
    (LocalContext.current as ComponentActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // System back does the same as the top-bar arrow: it finishes the activity at once, with no
    // confirmation.
    BackHandler(enabled = true, onBack = { activity.finish() })
    // imePadding and navigationBarsPadding keep the content clear of the soft keyboard and the
    // navigation bar.
    Scaffold(
        modifier = Modifier.imePadding().navigationBarsPadding(),
        topBar = { TopBar(stringResource(R.string.payment_title), showDivider = scrollState.value != 0, cancelDrawableRes = R.drawable.ic_arrow_back) { activity.finish() } },
        content = { MassPayCommissionScreenContent(Modifier.padding(it), viewModel, scrollState, payBillsParams) }
    )
}

@Composable
fun MassPayCommissionScreenContent(modifier: Modifier, viewModel: MassPayViewModel, scrollState: ScrollState, payBillsParams: PayBillsParams) {
    val focusManager = LocalFocusManager.current
    // This flag is the pay button's enabled state. It becomes true only when CvvField reports
    // completion and is reset to false on every edit, so changing a finished CVV disables payment
    // until the field completes again.
    var isCvvFocused by remember { mutableStateOf(false) }
    val cvvFocusRequester: FocusRequester = remember { FocusRequester() }
    var showCvvDialog: Boolean by remember { mutableStateOf(false) }
    val viewState: ViewState by viewModel.viewState.collectAsState()

    val activity = LocalContext.current as Activity
    var isGPayReady: Boolean by remember { mutableStateOf(false) }
    // Remembered so one helper lives across recompositions. It runs with isTest = false and
    // reports Google Pay readiness into isGPayReady through onPaymentAllowed.
    val helper = remember { GooglePayHelper(getActivityContext = { activity }, isTest = false, onPaymentAllowed = { isReady -> isGPayReady = isReady }) }
    val gPayBtnState: ViewState by viewModel.gPayBtnState.collectAsState()

    // While the Google Pay state is Option2Loading, an empty dialog that back presses and outside
    // taps cannot dismiss covers the screen and blocks input until the state changes.
    if (gPayBtnState == ViewState.Option2Loading) Dialog(properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false), onDismissRequest = { ViewState.Idle }) {
    }

    // Keyed on Unit, so collection starts once when this content enters composition and is
    // cancelled when it leaves; each emission makes the helper request a token.
    LaunchedEffect(Unit) { viewModel.getGPayToken.collect { helper.getToken() } }

    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState).padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Amounts
        TitleText(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.commission_detail_title))
        // The three rows show the amount, the commission and their sum, each in hryvnia through
        // the currency_format string.
        Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp).let {
            TextWithSubtitle(
                it,
                stringResource(R.string.currency_format, formatAmount(viewModel.commissionAmount), stringResource(R.string.currency_uah)),
                stringResource(R.string.payment_amount_hint)
            )
        }
        Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp).let {
            // A negative commission is labelled as a discount. For example, amount 100.0 with
            // commission -5.0 shows the discount label here and a total of 95.0 below.
            TextWithSubtitle(
                it,
                stringResource(R.string.currency_format, formatAmount(viewModel.commissionComm), stringResource(R.string.currency_uah)),
                if (viewModel.commissionComm < .0) stringResource(R.string.commission_discount) else stringResource(R.string.commission)
            )
        }
        Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp).let {
            TextWithSubtitle(
                it,
                stringResource(R.string.currency_format, formatAmount(viewModel.commissionAmount + viewModel.commissionComm), stringResource(R.string.currency_uah)),
                stringResource(R.string.commission_total)
            )
        }
        // Card
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
        // For Google Pay the heading names the payment-method choice; otherwise it is the
        // order-card title.
        TitleText(
            modifier = Modifier.fillMaxWidth().padding(bottom = 30.dp),
            text = stringResource(id = if (viewModel.getPaymentMethod(payBillsParams) == PaymentMethod.GPay) R.string.payment_payment_method else R.string.payment_order_card_title)
        )
        // The Google Pay button and its divider appear only for PaymentMethod.GPay. The saved card
        // and CVV field below are shown in both cases.
        if (viewModel.getPaymentMethod(payBillsParams) == PaymentMethod.GPay) {
            GooglePayButton(
                onClick = { viewModel.onGPayButtonClicked() },
                allowedPaymentMethods = helper.getAllowedPaymentMethods(),
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp)
            )
            PaymentMethodDivider(modifier = Modifier.padding(vertical = 20.dp))
        }
        // The brand is derived once from the mask and used both to format the card number and to
        // pick its icon.
        CardUtils.getCardBrand(viewModel.cardMask).let {
            TextWithSubtitle(
                modifier = Modifier.padding(top = 8.dp, start = 20.dp, end = 20.dp),
                text = CardUtils.formatCardNumber(CardUtils.cardMaskFormatCard(viewModel.cardMask), it),
                subtitleText = stringResource(R.string.payment_card_number_hint),
                subtitleIcon = CardUtils.getCardBrandIconId(it)
            )
        }
        // CVV
        Row(modifier = Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.Top) {
            // The field and the spacer after it each weigh 0.5, so the CVV input takes half the
            // row width.
            CvvField(
                modifier = Modifier.padding(bottom = 48.dp).weight(.5f),
                focusRequester = cvvFocusRequester,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                onValueChange = { isCvvFocused = false; viewModel.senderCvv2 = it },
                onComplete = { isCvvFocused = true; focusManager.clearFocus() },
                onInfoButtonClick = { showCvvDialog = true }
            )
            Spacer(modifier = Modifier.weight(0.5f))
        }
        // Only the dialog's dismiss callback sets the flag back to false; the info button sets it
        // to true.
        if (showCvvDialog) BaseDialog(stringResource(R.string.dialog_cvv_title), stringResource(R.string.dialog_cvv_description), { showCvvDialog = false })
        // Pay button
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
        Spacer(modifier = Modifier.weight(1f))
        // The button is enabled only after CVV completion and shows a spinner while viewState is
        // Option1Loading; a click hands payBillsParams to the view model.
        TextButton(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            text = stringResource(R.string.btn_pay),
            enabled = isCvvFocused,
            loading = viewState == ViewState.Option1Loading,
            onClick = { viewModel.onPayBillsButtonClicked(payBillsParams) }
        )
    }
}
