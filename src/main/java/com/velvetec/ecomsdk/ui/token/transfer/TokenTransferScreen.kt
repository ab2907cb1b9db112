/*
 * Renders a card-token transfer form in Compose. The sender's card appears only as its mask, and
 * the user enters a CVV, a recipient card number and, when no bill amount is given, the amount.
 * TokenTransferScreen sets up the activity window, analytics and the starting amount, then hosts
 * TokenTransferScreenContent inside a Scaffold. Entered values live in HelperViewModel, while
 * local Compose state tracks the validity of each field, and that validity gates the continue
 * button. Continue logs a button event and hands the params plus HelperViewModel's payment details
 * to CardPaymentViewModel.payByToken, whose view state drives the button's loading indicator.
 */
package com.velvetec.ecomsdk.ui.token.transfer

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.data.TokenTransferParams
import com.velvetec.ecomsdk.ui.components.BaseDialog
import com.velvetec.ecomsdk.ui.components.CardMaskInfo
import com.velvetec.ecomsdk.ui.components.PureTextButton
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TextWithSubtitle
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.input.TransferAmountField
import com.velvetec.ecomsdk.ui.components.input.card.CardNumberField
import com.velvetec.ecomsdk.ui.components.input.card.CvvField
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.getCurrencyString

@SuppressLint("RememberReturnType")
@Composable
fun TokenTransferScreen(
    tokenTransferParams: TokenTransferParams,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // The cast throws if the composable is hosted by any context other than TokenTransferActivity.
    // The activity is needed here for its window flags and as the finish target of the cancel
    // button.
    val activity = LocalContext.current as TokenTransferActivity
    val scrollState = rememberScrollState()

    // Keeps card data out of screenshots and the recent apps preview
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    // Keyed on Unit, this effect runs once each time the screen enters composition, so
    // recompositions do not resend the screen-entered event.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.TokenTransfer)
    }

    // Runs only on the first composition
    remember {
        // Seeds helperViewModel.amount from billAmount. The read-only display and the editable
        // field both read from that value, and later recompositions leave the user's edits in
        // place.
        helperViewModel.setsAmount(tokenTransferParams.billAmount)
    }

    // The scroll state is shared with the content column, so the top bar's divider appears only
    // once the content has been scrolled away from its top.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            TopBar(
                title = stringResource(id = R.string.transfer_card_title),
                showDivider = scrollState.value != 0,
                onCancelClick = activity::finish
            )
        },
        content = {
            TokenTransferScreenContent(
                modifier = Modifier.padding(it),
                scrollState = scrollState,
                cardPaymentViewModel = cardPaymentViewModel,
                helperViewModel = helperViewModel,
                tokenTransferParams = tokenTransferParams,
                analyticsViewModel = analyticsViewModel
            )
        }
    )
}

@Composable
fun TokenTransferScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    cardPaymentViewModel: CardPaymentViewModel,
    helperViewModel: HelperViewModel,
    tokenTransferParams: TokenTransferParams,
    analyticsViewModel: AnalyticsViewModel,
) {
    // collectAsState recomposes this content whenever payByToken changes the view state. Only the
    // Option1Loading state is checked below.
    val viewState by cardPaymentViewModel.viewState.collectAsState()

    // The brand comes from the sender's card mask. Its cardLength is the length the recipient
    // number is checked against.
    val cardBrand = CardUtils.getCardBrand(tokenTransferParams.cardMask)

    val amountFocusRequester = remember { FocusRequester() }
    val cvvFocusRequester = remember { FocusRequester() }
    val receiverCardFocusRequester = remember { FocusRequester() }

    val isCvvDialogVisible = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    val isSenderCvvValid = remember { mutableStateOf(false) }
    val isReceiverCardValid = remember { mutableStateOf(false) }
    // Starts as true because a nonzero billAmount shows no amount field, so there is nothing to
    // invalidate.
    val isAmountValid = remember { mutableStateOf(true) }

    // Recomputed on every recomposition from the view model, so the flags set by the fields'
    // callbacks below last only until the next recomposition. For example, "123" yields true and
    // "12" yields false.
    isSenderCvvValid.value = helperViewModel.senderCvv2.length == 3

    // If cardBrand.cardLength is 16, a 16-digit number that passes isValidCardNumber is valid. A
    // 15-digit number fails before the checksum is even consulted.
    isReceiverCardValid.value = helperViewModel.receiverCardNumber.length == cardBrand.cardLength
            && CardUtils.isValidCardNumber(helperViewModel.receiverCardNumber)

    // Continue is enabled only when the CVV, the recipient card and the amount are all valid at
    // once.
    val isContinueEnabled =
        isSenderCvvValid.value && isReceiverCardValid.value && isAmountValid.value

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.transfer_amount_title)
        )

        // This is an exact comparison with 0.0. Any nonzero bill fixes the amount and shows it
        // read-only, while a zero bill lets the user type the amount.
        if (tokenTransferParams.billAmount != 0.0) {
            TextWithSubtitle(
                modifier = Modifier
                    .padding(20.dp),
                text = stringResource(R.string.currency_format, formatAmount(helperViewModel.amount), tokenTransferParams.billCurrency.getCurrencyString()),
                subtitleText = stringResource(id = R.string.payment_amount_hint)
            )
        } else {
            // The Next action moves focus straight to the CVV field. Each edit stores the value
            // and sets isAmountValid to it > 0, so an amount of 0 disables continue.
            TransferAmountField(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                focusRequester = amountFocusRequester,
                keyboardActions = KeyboardActions(
                    onNext = {
                        cvvFocusRequester.requestFocus()
                    }
                ),
                initialValue = helperViewModel.amount.toString(),
                onValueChange = {
                    helperViewModel.amount = it
                    isAmountValid.value = it > 0
                }
            )
        }

        CardMaskInfo(cardMask = tokenTransferParams.cardMask)

        Row(
            modifier = Modifier.padding(horizontal = 20.dp)
        ) {
            // An edit clears validity until the field reports completion. onComplete then marks
            // the CVV valid and moves focus to the recipient card field. The trailing spacer with
            // equal weight keeps this field at half the row's width.
            CvvField(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .weight(0.5f),
                value = helperViewModel.senderCvv2,
                focusRequester = cvvFocusRequester,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onValueChange = {
                    isSenderCvvValid.value = false
                    helperViewModel.senderCvv2 = it
                },
                onComplete = {
                    isSenderCvvValid.value = true
                    receiverCardFocusRequester.requestFocus()
                },
                onInfoButtonClick = {
                    isCvvDialogVisible.value = true
                }
            )

            Spacer(modifier = Modifier.weight(0.5f))
        }

        // The dialog stays shown while the flag is set by the CVV info button, and dismissing it
        // clears the flag.
        if (isCvvDialogVisible.value) {
            BaseDialog(
                title = stringResource(id = R.string.dialog_cvv_title),
                description = stringResource(id = R.string.dialog_cvv_description),
                onDismiss = {
                    isCvvDialogVisible.value = false
                }
            )
        }

        TitleText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.transfer_recipient_card_title)
        )

        // Next clears focus, which ends editing after the last field. A non-null scan result is
        // written straight into the view model without going through onValueChange, so
        // isReceiverCardValid is updated only by the length and checksum check above.
        CardNumberField(
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            number = helperViewModel.receiverCardNumber,
            focusRequester = receiverCardFocusRequester,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.clearFocus()
                }
            ),
            onValueChange = {
                isReceiverCardValid.value = false
                helperViewModel.receiverCardNumber = it
            },
            onComplete = {
                isReceiverCardValid.value = true
            },
            onCardScanned = {
                if (it != null) helperViewModel.receiverCardNumber = it
            }
        )

        Spacer(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        )

        // The spinner shows only while the view state equals Option1Loading. The click logs the
        // analytics event before starting payment, and paymentDetails is built from the helper's
        // values at the moment of the click.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            text = stringResource(id = R.string.btn_continue),
            enabled = isContinueEnabled,
            loading = viewState == ViewState.Option1Loading,
            onClick = {
                analyticsViewModel.onButtonClicked(ButtonName.TokenTransferProceed)

                cardPaymentViewModel.payByToken(
                    tokenTransferParams = tokenTransferParams,
                    paymentDetails = helperViewModel.paymentDetails(tokenTransferParams)
                )
            }
        )

        // Read in the composable body because the click lambda below cannot query composition
        // locals.
        val context = LocalContext.current

        // Opens the offer document with ACTION_VIEW. startActivity throws
        // ActivityNotFoundException when no installed app can handle the URI.
        PureTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
            text = stringResource(id = R.string.public_oferta),
            onClick = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.payments.example/r3/docs/mbk-client.pdf"))
                context.startActivity(intent)
            }
        )
    }
}
