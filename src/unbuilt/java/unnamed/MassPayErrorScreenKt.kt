/*
 * Shows the mass-pay error page in Compose and sends its back and close actions to handlers that
 * receive the view model, the error or the host activity. MassPayErrorScreen starts a one-time
 * coroutine and marks the window secure. It then builds a Scaffold whose top bar and scrolling
 * content share one scroll state. The content shows a title, the SDK's error icon, the exception
 * message when there is one, and a close button. Both composables cast LocalContext to
 * MassPayActivity, so they only work when hosted in that activity; anywhere else the cast throws
 * ClassCastException.
 */
@file:JvmName("MassPayErrorScreenKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity

@Composable
internal fun MassPayErrorScreen(
    viewModel: PayBillsViewModel,
    error: SdkException
) {
    // The Unit key starts this effect once, when the screen enters composition, and not again on
    // recomposition; it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        MassPayErrorStartCoroutine(viewModel)
    }
    val context = LocalContext.current as MassPayActivity
    // The same ScrollState goes to the top bar and to the content column, so both read one scroll
    // position.
    val scrollState = rememberScrollState()
    // FLAG_SECURE: keeps the screen out of screenshots and screen recordings
    context.window.setFlags(8192, 8192)
    // The handler is enabled, so the system back press goes to onMassPayErrorBack with this error
    // and does not take its default action.
    BackHandler(enabled = true) { onMassPayErrorBack(viewModel, error) }
    Scaffold(
        modifier = Modifier
            .composed { massPayErrorBackground() }
            .composed { massPayErrorInsets() },
        topBar = { MassPayErrorTopBar(scrollState, context) },
        content = { MassPayErrorScreenContent(scrollState, viewModel, error) }
    )
}

@Composable
internal fun MassPayErrorScreenContent(
    scrollState: ScrollState,
    viewModel: PayBillsViewModel,
    error: SdkException
) {
    val focusManager = LocalFocusManager.current
    viewModel.state.collectAsState()
    val context = LocalContext.current as MassPayActivity
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(
            text = stringResource(2131951790),
            modifier = Modifier.fillMaxWidth()
        )
        // The icon comes from the SDK's current app style, and its null content description leaves
        // it out of accessibility announcements.
        Image(
            painter = painterResource(VelvetecSDK.getAppStyle().iconError),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 48.dp)
        )
        Spacer(modifier = Modifier.padding(vertical = 24.dp))
        // The message is copied to a local value so the null check can narrow it; a null message
        // leaves only the title, icon and button.
        val message = error.message
        if (message != null) {
            DescriptionText(message)
        }
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            text = stringResource(2131951662),
            enabled = true,
            onClick = { onMassPayErrorCloseClick(context) }
        )
    }
}
