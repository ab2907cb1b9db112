/*
 * Builds the card-saving screen with Jetpack Compose. An outer composable sets up a Scaffold with
 * a top bar, keyboard-aware scrolling and tap-to-dismiss, then passes one shared ScrollState to a
 * scrollable content column. The column shows optional branding, a sum line, a description, the
 * card input fields and two buttons. The card fields report their validity through a shared
 * mutable state that enables the save button, and the card view model's view state drives that
 * button's loading indicator. Pressing save logs an analytics event, then passes the save
 * parameters and the card read from the helper view model to the card view model.
 */
package com.velvetec.ecomsdk.ui.savecard

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.SaveCardBillsParams
import com.velvetec.ecomsdk.data.SaveCardParams
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.card.CardFieldsExtended
import com.velvetec.ecomsdk.ui.components.DescriptionText
import com.velvetec.ecomsdk.ui.components.NameCompanyText
import com.velvetec.ecomsdk.ui.components.PureTextButton
import com.velvetec.ecomsdk.ui.components.SumText
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel
import com.velvetec.ecomsdk.util.ViewState
import kotlinx.coroutines.launch

/**
 * Lays out the scrollable body. The caller supplies the ScrollState so the outer top bar reads the
 * same scroll position.
 */
@Composable
fun PaymentDetailsScreenContentExtended(
    modifier: Modifier,
    saveCardBillsParams: SaveCardBillsParams?,
    saveCardParams: SaveCardParams?,
    saveCardBills: Boolean,
    scrollState: ScrollState,
    helperViewModel: HelperViewModel,
    cardPaymentViewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Starts false, so the save button stays disabled until CardFieldsExtended updates this
    // holder. It is remembered, so the value survives recomposition.
    val cardFieldsValid = remember { mutableStateOf(false) }
    // Collected as Compose state, so each view state the card view model emits recomposes this
    // body. Only Option1Loading is checked here, to show the button spinner.
    val cardPaymentViewState by cardPaymentViewModel.viewState.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val activity = (LocalContext.current as ComponentActivity)

    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start
    ) {
        // An icon value of -1 skips the image block. Any other value is passed to painterResource
        // as a drawable resource id.
        if (VelvetecSDK.getAppStyle().iconPayment != -1) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = VelvetecSDK.getAppStyle().iconPayment),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The company name row appears only when the SDK returns a non-empty name.
        if (VelvetecSDK.getNameCompany().isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NameCompanyText(text = VelvetecSDK.getNameCompany())
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sum is built from the currency_format resource, filled with a fixed number and a
            // fixed symbol rather than anything from the parameters.
            SumText(
                text = stringResource(
                    R.string.currency_format,
                    1.0,
                    "\u20b4"
                )
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val descriptionSaveCard = VelvetecSDK.getDescriptionSaveCard()
            DescriptionText(
                text = descriptionSaveCard.ifEmpty {
                    stringResource(R.string.preauth_card_hint_new)
                }
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Receives the same validity holder that the save button reads, so changes made by the
        // fields re-enable or disable the button.
        CardFieldsExtended(viewModel = helperViewModel, payButtonEnabled = cardFieldsValid)

        // Takes the column's leftover height, which pushes the buttons below it.
        Spacer(modifier = Modifier.weight(1f))

        // Enabled only while the fields are valid, and shows loading during Option1Loading. The
        // click hides the keyboard and clears focus before logging CardSaveProceed.
        TextButton(
            text = stringResource(R.string.preauth_card_btn),
            enabled = cardFieldsValid.value,
            loading = cardPaymentViewState == ViewState.Option1Loading,
            onClick = {
                keyboardController?.hide()
                focusManager?.clearFocus()

                analyticsViewModel.onButtonClicked(ButtonName.CardSaveProceed)
                saveCardParams?.let {
                    // Runs only when saveCardParams is non-null; with null, the click logs
                    // analytics and does nothing else. The card is read from the helper view model
                    // at click time, so it reflects the latest input.
                    cardPaymentViewModel.saveCard(it, helperViewModel.getVelvetecCard())
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        )
        val context = LocalContext.current
        // Opens a fixed document address with an ACTION_VIEW intent, letting the system choose the
        // handler. The keyboard is hidden and focus cleared first.
        PureTextButton(
            text = stringResource(R.string.public_oferta),
            onClick = {
                keyboardController?.hide()
                focusManager?.clearFocus()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.velvetec.com.ua/r3/docs/mbk-client.pdf"))
                context.startActivity(intent)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
        )
    }
}

/**
 * Hosts the screen: it logs entry, secures the window, scrolls when the keyboard opens, and wraps
 * the content in a Scaffold. The top bar uses the configured title or a bundled fallback, shows
 * its divider only once the content is scrolled away from the top, and finishes the activity on
 * cancel.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SaveCardDetailsScreenExtended(
    saveCardBillsParams: SaveCardBillsParams?,
    saveCardParams: SaveCardParams?,
    saveCardBills: Boolean,
    navController: NavController,
    helperViewModel: HelperViewModel,
    cardPaymentViewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    // Keyed on Unit, so the screen-entered event is logged once when this composable enters
    // composition, not on each recomposition.
    LaunchedEffect(key1 = Unit){
        analyticsViewModel.onScreenEntered(ScreenName.CardSave)
    }
    
    // Keep card data out of screenshots and the recent-apps preview
    val activity = (LocalContext.current as ComponentActivity)
    // setFlags takes a value and a mask. Passing FLAG_SECURE as both turns that flag on without
    // changing any other window flag.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )

    // Created here so that the content column and the top bar's divider check share one scroll
    // position.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The keyboard's bottom inset in pixels. It changes as the keyboard opens or closes, which
    // restarts the effect below.
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    // Each new height scrolls the content down by that many pixels; for example, a 700 px keyboard
    // scrolls by 700. When the keyboard closes the height is 0, so nothing moves. ScrollState
    // keeps the result within its scroll range.
    LaunchedEffect(key1 = keyboardHeight) {
        scope.launch {
            scrollState.scrollBy(keyboardHeight.toFloat())
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // imePadding keeps the scaffold above the keyboard. The pointerInput key is Unit, so the tap
    // detector is installed once and not restarted on recomposition.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .pointerInput(Unit) {
                // Handles taps that reach this detector, hiding the keyboard and clearing focus so
                // that tapping outside the fields dismisses input.
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                    focusManager?.clearFocus()
                })
            },
        topBar = {
            TopBar(
                title = VelvetecSDK.getTitleSaveCard().ifEmpty { stringResource(R.string.preauth_card_title) },
                showDivider = scrollState.value != 0,
                onCancelClick = {
                    keyboardController?.hide()
                    activity.finish()
                }
            )
        }
    ) { innerPadding ->
        PaymentDetailsScreenContentExtended(
            modifier = Modifier
                .padding(innerPadding),
            saveCardBillsParams = saveCardBillsParams,
            saveCardParams = saveCardParams,
            saveCardBills = saveCardBills,
            scrollState = scrollState,
            helperViewModel = helperViewModel,
            cardPaymentViewModel = cardPaymentViewModel,
            analyticsViewModel = analyticsViewModel
        )
    }
}
