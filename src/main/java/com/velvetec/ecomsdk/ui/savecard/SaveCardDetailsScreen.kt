/*
 * Builds the card-saving screen: an outer composable handles analytics, secure window flags,
 * keyboard-driven scrolling and tap-to-dismiss, then hosts an inner content composable inside a
 * Scaffold. The content shows the card form, a proceed button enabled only by an agreement state,
 * and a button that opens the public offer document in an external viewer. The saveCardBills flag
 * picks which of the two parameter objects goes to CardPaymentViewModel and which analytics button
 * event is logged. One ScrollState is shared: the outer composable scrolls it when the keyboard
 * changes and reads it for the top bar divider, while the content applies it to its Column.
 */
package com.velvetec.ecomsdk.ui.savecard

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.fenlazo.R
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.SaveCardBillsParams
import com.velvetec.ecomsdk.data.SaveCardParams
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.card.CardFields
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.PureTextButton
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel
import com.velvetec.ecomsdk.util.ViewState
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.detectTapGestures

@Composable
fun PaymentDetailsScreenContent(
    modifier: Modifier,
    saveCardBillsParams: SaveCardBillsParams?,
    saveCardParams: SaveCardParams?,
    saveCardBills: Boolean,
    scrollState: ScrollState,
    helperViewModel: HelperViewModel,
    cardPaymentViewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {
    // The agreement state starts unchecked, and CardFields gets this same holder, so whatever it
    // writes turns the proceed button on or off. Plain remember means the value resets whenever
    // the content leaves composition, including on a configuration change.
    val isOfertaChecked = remember { mutableStateOf(false) }
    // Collected so the proceed button shows its loading state only while the view model reports
    // Option1Loading.
    val screenState by cardPaymentViewModel.viewState.collectAsState()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            text = stringResource(R.string.payment_order_card_title),
        )

        CardFields(helperViewModel, isOfertaChecked)

        Spacer(modifier = Modifier.weight(1f))

        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            text = stringResource(R.string.preauth_card_btn),
            enabled = isOfertaChecked.value,
            loading = screenState == ViewState.Option1Loading,
        ) {
            // The keyboard and focus are cleared before submitting, so no field is still being
            // edited while the request runs.
            keyboard?.hide()
            focusManager.clearFocus()

            // Only one branch runs: when saveCardBills is true, only saveCardBillsParams is used.
            // If the chosen params object is null, the click is still logged but nothing is
            // submitted.
            if (saveCardBills) {
                analyticsViewModel.onButtonClicked(ButtonName.CardSaveBillsProceed)
                saveCardBillsParams?.let {
                    // The card is read from helperViewModel when the button is clicked, not when
                    // the screen is composed.
                    cardPaymentViewModel.saveCardBills(it, helperViewModel.getVelvetecCard())
                }
            } else {
                analyticsViewModel.onButtonClicked(ButtonName.CardSaveProceed)
                saveCardParams?.let {
                    cardPaymentViewModel.saveCard(it, helperViewModel.getVelvetecCard())
                }
            }
        }
        PureTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
            text = stringResource(R.string.public_oferta),
        ) {
            keyboard?.hide()
            focusManager.clearFocus()

            // The document opens through an ACTION_VIEW intent, so it depends on an installed app
            // that can handle the link.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.velvetec.com.ua/r3/docs/mbk-client.pdf")
                )
            )
        }
    }
}

@Composable
fun SaveCardDetailsScreen(
    saveCardBillsParams: SaveCardBillsParams?,
    saveCardParams: SaveCardParams?,
    saveCardBills: Boolean,
    navController: NavHostController,
    helperViewModel: HelperViewModel,
    cardPaymentViewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
) {

    // Keyed on Unit, so the screen-entered event is logged once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.CardSave)
    }

    // Block screenshots and screen recording while card details are shown
    val activity = (LocalContext.current as ComponentActivity)
    // The cast above throws ClassCastException if the composition's context is not a
    // ComponentActivity. setFlags runs on every recomposition, and setting the same flag again
    // changes nothing.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Scroll the content by the keyboard height whenever it changes
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // The effect restarts whenever the bottom inset changes. For example, a keyboard opening to
    // 800 px scrolls the content down by 800 px, clamped to the scroll range. Closing the keyboard
    // gives 0, so the content does not move.
    LaunchedEffect(imeBottom) {
        coroutineScope.launch {
            scrollState.scrollBy(imeBottom.toFloat())
        }
    }

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The IME and navigation bar padding keep the scaffold above the keyboard and system bar. A
    // tap that no child consumes hides the keyboard and clears focus. The top bar divider appears
    // only once the content has scrolled away from the top, and cancelling finishes the whole
    // activity.
    Scaffold(
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding()
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                })
            },
        topBar = {
            TopBar(
                title = stringResource(R.string.preauth_card_title),
                showDivider = scrollState.value != 0,
                onCancelClick = {
                    keyboard?.hide()
                    activity.finish()
                },
            )
        },
    ) { padding ->
        PaymentDetailsScreenContent(
            Modifier.padding(padding),
            saveCardBillsParams,
            saveCardParams,
            saveCardBills,
            scrollState,
            helperViewModel,
            cardPaymentViewModel,
            analyticsViewModel,
        )
    }
}
