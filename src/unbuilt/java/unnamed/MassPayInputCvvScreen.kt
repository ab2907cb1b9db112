/*
 * Renders the CVV entry step of a mass payment inside a MassPayActivity. The outer composable
 * starts screen-state observation once, marks the window secure and hands one scroll state to both
 * the header and the content. The content writes each CVV edit into the view model's card and
 * keeps a local completeness flag that gates the confirm button. It also toggles an info dialog
 * and calls confirmCvvPayment when the button is pressed.
 */
package unnamed

import android.view.WindowManager
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity

@Composable
fun MassPayInputCvvScreen(viewModel: PayBillsViewModel) {

    // Keyed on Unit, so observation starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(key1 = Unit, block = { ObserveScreenStateCoroutine(viewModel) })
    // The cast is needed for the header, so hosting this screen in any other activity throws
    // ClassCastException.
    val context = LocalContext.current as MassPayActivity

    // Passed to both the top bar and the scrolling column, so the header receives the same scroll
    // position the content uses.
    val scrollState = rememberScrollState()
    // Keeps the CVV input out of screenshots and the recent apps preview
    context.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )

    Scaffold(
        modifier = Modifier
            .navigationBarsImePadding()
            .statusBarsPadding(),
        topBar = {
            MassPayInputCvvScreenContentHeader(scrollState, activity = context)
        },
        content = {

            MassPayInputCvvScreenContent(
                scrollState = scrollState,
                viewModel = viewModel,
            )
        }
    )
}


@Composable
fun MassPayInputCvvScreenContent(
    scrollState: ScrollState,
    viewModel: PayBillsViewModel
) {

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester.Default }
    val showInfoDialog = remember { mutableStateOf(false) }
    // Local to this composition: it starts at false again whenever the screen re-enters
    // composition, even though the card may already hold a CVV.
    val isCvvComplete = remember { mutableStateOf(false) }
    // Observed so the confirm button's isPrimaryButton flag follows whether the payment state is
    // Option1Loading.
    val paymentState = viewModel.paymentState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = 2131952033)
        )

        CardMaskInfo(maskProperty = viewModel.cardMaskProperty)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Each edit stores the text on the card when one exists; a null card only skips that
            // storage. Completeness is true for exactly three characters: "12" and "1234" give
            // false, and "123" gives true. Done clears focus only when the CVV is complete, so an
            // incomplete value keeps focus in the field.
            CvvInputFiled(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .weight(0.5f),
                focusRequester = focusRequester,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onValueChange = { cvv ->
                    viewModel.velvetecCard?.cvv = cvv
                    isCvvComplete.value = cvv.length == 3
                },
                onDone = {
                    if (isCvvComplete.value) focusManager.clearFocus()
                },
                onInfoClick = remember(showInfoDialog) { { showInfoDialog.value = true } }
            )
            // Takes the other half of the row, so the CVV field gets half the width.
            Spacer(modifier = Modifier.weight(0.5f))
        }

        // The info icon sets the flag and the dialog's link click clears it, so the dialog stays
        // up until that click.
        if (showInfoDialog.value) {
            CvvInfoDialog(
                title = stringResource(id = R.string.pmnt_sdk_velvetec_website),
                text = stringResource(id = R.string.pmnt_sdk_velvetec_info_link),
                linkClick = remember(showInfoDialog) { { showInfoDialog.value = false } }
            )
        }
        Spacer(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )

        // Enabled only while the CVV has exactly three characters.
        ButtonState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            text = stringResource(id = 2131951663),
            isEnabled = isCvvComplete.value,
            isPrimaryButton = paymentState.value == PaymentState.Option1Loading,
            onButtonClick = {
                confirmCvvPayment(viewModel)
            }
        )
    }
}
