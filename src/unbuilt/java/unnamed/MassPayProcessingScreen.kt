/*
 * Shows the mass-pay processing screen: a scrollable, centred column with a processing title and a
 * light-gray spinner, inside a scaffold. The scaffold's top bar receives the same scroll state as
 * the content. When the screen enters composition it starts the view model's expiry timer. It also
 * marks the window secure and consumes back presses.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity

@Composable
fun MassPayProcessingScreenContent(
    scrollState: ScrollState,
    viewModel: PayBillsViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TitleText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.processing_message)
        )
        Spacer(modifier = Modifier.padding(vertical = 24.dp))

        // One stroke width serves both the indicator and the remember key for its background
        // drawer. The drawer is rebuilt only when that width changes.
        val strokeWidth = 5.dp
        CircularProgressIndicator(
            modifier = Modifier.drawBehind(remember(strokeWidth) { ProgressIndicatorDrawer(strokeWidth) }),
            color = Color.LightGray,
            strokeWidth = strokeWidth
        )
        Spacer(modifier = Modifier.padding(vertical = 24.dp))
    }
}

@Composable
fun MassPayProcessingScreen(viewModel: PayBillsViewModel) {
    // Keyed on Unit, the timer starts once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startExpireTimer()
    }

    // Casting throws if the screen is hosted by any context other than MassPayActivity.
    val activity: Activity = LocalContext.current as MassPayActivity

    // One scroll state is handed to both the top bar and the content below.
    val scrollState = rememberScrollState()
    // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
    // An enabled handler with an empty body consumes every system back press, so back does nothing
    // on this screen.
    BackHandler(enabled = true) {}

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = { MassPayProcessingContent(scrollState) },
        content = { MassPayProcessingScreenContent(scrollState, viewModel) },
    )
}
