/*
 * Shows a payment's details on a scrollable screen, with the amount, the commission, their total
 * and a pay button. CommissionScreen builds the scaffold and keeps one scroll state that the top
 * bar and the content share. It also reports the screen view once. CommissionScreenContent reads
 * everything it shows from CommissionScreenData and from the view model's payment option state,
 * which only controls the pay button's loading state.
 */
package unnamed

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
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.data.inner.CommissionScreenData

@Composable
fun CommissionScreenContent(
    viewModel: PaymentViewModel,
    analyticsViewModel: PaymentViewModel2,
    scrollState: ScrollState,
    screenData: CommissionScreenData,
    onPayButtonClick: () -> Unit
) {
    // Positional destructuring relies on CommissionScreenData's component order: title, subtitle,
    // amount, commission, details.
    val (title, subTitle, amount, commission, details) = screenData
    // collectAsState recomposes this content whenever the option state changes, and only the pay
    // button reads it.
    val optionState = viewModel.paymentOptionState.collectAsState()

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 32.dp)
    ) {
        SectionTitle(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131951719)
        )
        // The title row appears only when the title is neither null nor empty.
        if (!title.isNullOrEmpty()) {
            InfoItem(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                value = title,
                title = stringResource(2131952022)
            )
        }
        if (!subTitle.isNullOrEmpty()) {
            // The subtitle is classified and cleaned in separate calls and then formatted by that
            // type, and the same type picks the row's icon.
            val numberType = detectNumberType(subTitle)
            val number = cleanNumber(subTitle)
            InfoItem(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                value = formatNumber(number, numberType),
                title = stringResource(2131952013),
                icon = numberTypeIcon(numberType)
            )
        }
        InfoItem(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            value = stringResource(R.string.commission_question, amount.formatAmount(), stringResource(R.string.uah)),
            title = stringResource(2131952012)
        )
        // The label follows the commission's sign: -5.0 takes the first string, while both 0.0 and
        // 2.5 take the second.
        InfoItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            value = stringResource(R.string.commission_question, commission.formatAmount(), stringResource(R.string.uah)),
            title = if (commission < 0.0) stringResource(2131951720) else stringResource(2131951718)
        )
        SectionTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp),
            text = stringResource(2131951721)
        )
        // Total: amount plus commission
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AmountText(text = stringResource(2131951722), fontSize = 16.sp)
            // The total is computed here and not read from the data. An amount of 100.0 with a
            // commission of 2.5 formats 102.5, and a commission of -5.0 gives 95.0.
            AmountText(
                text = stringResource(
                    R.string.commission_question,
                    (amount + commission).formatAmount(),
                    stringResource(R.string.uah)
                ),
                fontSize = 24.sp
            )
        }
        Spacer(Modifier.weight(1f))
        // The button is always enabled, and its spinner shows only while the option state equals
        // Option1Loading. The click goes through PayButtonClickHandler, which also receives the
        // analytics view model.
        PayButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(2131951665),
            enabled = true,
            isLoading = optionState.value == PaymentOptionState.Option1Loading,
            onClick = PayButtonClickHandler(onPayButtonClick, analyticsViewModel)
        )
    }
}

@Composable
fun CommissionScreen(
    navController: NavController,
    screenData: CommissionScreenData,
    viewModel: PaymentViewModel,
    analyticsViewModel: PaymentViewModel2
) {
    // One scroll state goes to both the top bar and the content, so the bar sees the same scroll
    // position the column uses.
    val scrollState = rememberScrollState()
    // This cast throws ClassCastException if the composition's context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // Keyed on Unit, so the screen view is reported once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.reportScreenView(ScreenName.Commission)
    }
    Scaffold(
        modifier = Modifier
            .composed { statusBarsPadding() }
            .composed { navigationBarsPadding() },
        topBar = { CommissionTopBar(scrollState, navController) }
    ) { padding ->
        CommissionScreenContent(
            viewModel = viewModel,
            analyticsViewModel = analyticsViewModel,
            scrollState = scrollState,
            screenData = screenData,
            onPayButtonClick = { }
        )
    }
}
