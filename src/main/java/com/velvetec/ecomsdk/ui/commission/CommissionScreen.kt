/*
 * Shows the payment confirmation step, with order, masked card, amount, commission and total,
 * before the user pays. CommissionScreen sets up the window, reports screen entry to analytics and
 * builds a scaffold whose top bar navigates back. CommissionScreenContent reads the view model's
 * screenData and viewState and lays out the details. Both share one scrollState: the content
 * scrolls with it, and the top bar shows its divider once the scroll value leaves zero. Pressing
 * pay calls the view model's onCommissionButtonClicked, then logs the click.
 */
package com.velvetec.ecomsdk.ui.commission

import android.view.WindowManager
import androidx.activity.ComponentActivity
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.fenlazo.R
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.components.TextBody
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TextWithSubtitle
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.formatAmount

@Composable
fun CommissionScreen(
  navController: NavHostController,
  viewModel: CardPaymentViewModel,
  analyticsViewModel: AnalyticsViewModel
) {

  val scrollState = rememberScrollState()

  // This screen shows no card secrets, so screenshots are allowed again
  val activity = LocalContext.current as ComponentActivity
  // The cast throws unless the composition's context is a ComponentActivity. The flag is cleared
  // on every recomposition, not once, and clearing an already cleared flag changes nothing.
  activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
  // Keyed on Unit, the event fires once each time the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    analyticsViewModel.onScreenEntered(ScreenName.Commission)
  }

  // The scaffold's inner padding is handed to the content so the details start below the top bar
  // rather than under it.
  Scaffold(
    modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
    topBar = {
      TopBar(
        title = stringResource(R.string.payment_title),
        showDivider = scrollState.value != 0,
        R.drawable.ic_arrow_back,
        onCancelClick = { navController.navigateUp() }
      )
    }
  ) { padding ->

    CommissionScreenContent(
      modifier = Modifier.padding(paddingValues = padding),
      viewModel = viewModel,
      analyticsViewModel = analyticsViewModel,
      scrollState = scrollState,
      onPayButtonClick = { viewModel.onCommissionButtonClicked() }
    )
  }
}

@Composable
fun CommissionScreenContent(
  modifier: Modifier,
  viewModel: CardPaymentViewModel,
  analyticsViewModel: AnalyticsViewModel,
  scrollState: ScrollState,
  onPayButtonClick: () -> Unit
) {

  // Positional destructuring takes the components in declaration order, so the four names depend
  // on screenData keeping the order number, card number, amount and commission order.
  val (orderNumber, cardNumber, amount, commission) = viewModel.screenData
  // Collecting as state makes the pay button's loading flag recompose whenever viewState changes.
  val viewState by viewModel.viewState.collectAsState()

  Column(
    modifier = modifier
      .fillMaxSize()
      .verticalScroll(scrollState)
      .padding(bottom = 32.dp)
  ) {
    TitleText(
      modifier = Modifier
        .fillMaxWidth(),
      text = stringResource(R.string.commission_detail_title)
    )

    // The row is skipped for a null or empty value. Only the text before the first colon is shown,
    // so "A123:xyz" displays "A123", and a value without a colon is shown whole.
    if (!orderNumber.isNullOrEmpty()) {
      TextWithSubtitle(
        modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
        text = orderNumber.substringBefore(":"),
        subtitleText = stringResource(R.string.payment_order_number_hint)
      )
    }
    if (!cardNumber.isNullOrEmpty()) {
      // The brand is detected from the full number. The masked number is then formatted for that
      // brand, and the brand's icon is set beside the subtitle.
      val cardBrand = CardUtils.getCardBrand(cardNumber)
      val cutCardNumber = CardUtils.cardMaskFormatCard(cardNumber)
      TextWithSubtitle(
        modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
        text = CardUtils.formatCardNumber(cutCardNumber, cardBrand),
        subtitleText = stringResource(R.string.payment_card_number_hint),
        subtitleIcon = CardUtils.getCardBrandIconId(cardBrand)
      )
    }

    TextWithSubtitle(
      modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
      text = stringResource(R.string.currency_format, formatAmount(amount), stringResource(R.string.currency_uah)),
      subtitleText = stringResource(R.string.payment_amount_hint)
    )

    TextWithSubtitle(
      modifier = Modifier.padding(horizontal = 20.dp),
      text = stringResource(R.string.currency_format, formatAmount(commission), stringResource(R.string.currency_uah)),
      subtitleText = if (commission < 0) {
        stringResource(R.string.commission_discount)
      } else {
        stringResource(R.string.commission)
      }
    )

    TitleText(
      modifier = Modifier
        .fillMaxWidth().padding(top = 24.dp, bottom = 16.dp),
      text = stringResource(R.string.commission_pay_hint)
    )

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      TextBody(
        text = stringResource(R.string.commission_total),
        fontSize = 16.sp
      )

      // The total adds the commission to the amount. An amount of 100 with a commission of -5
      // shows 95, and with 5 it shows 105.
      TextBody(
        text = stringResource(R.string.currency_format, formatAmount(amount + commission), stringResource(R.string.currency_uah)),
        fontSize = 24.sp
      )
    }

    Spacer(modifier = Modifier.weight(1f))
    // The button stays enabled in every state and only shows a spinner while viewState is
    // Option1Loading. On click, the payment action runs before the analytics event is sent.
    TextButton(
      modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
      text = stringResource(R.string.btn_pay),
      enabled = true,
      loading = viewState == ViewState.Option1Loading,
      onClick = {
        onPayButtonClick()
        analyticsViewModel.onButtonClicked(ButtonName.CommissionProceed)
      }
    )
  }
}
