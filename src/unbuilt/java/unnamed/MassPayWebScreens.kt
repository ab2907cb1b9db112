/*
 * Compose screens that host a WebView driven by the view model. The content passes one remembered
 * VelvetecWebViewClient, together with the view model, to WebViewFactory, and AndroidView fills
 * the available space with the result. The screen wraps that content in a Scaffold with
 * MassPayTopBar, padded for the status bar, navigation bar and IME. Showing the screen clears
 * FLAG_SECURE on the hosting activity's window.
 */
@file:JvmName("MassPayWebScreens")

package unnamed

import android.view.WindowManager
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding

@Composable
fun MassPayWebScreenContent(viewModel: PayBillsViewModel) {
    // remember keeps the same client across recompositions instead of building a new one each
    // time.
    val client: WebViewClient = remember { VelvetecWebViewClient(viewModel) }
    AndroidView(
        modifier = Modifier.fillMaxSize(1f),
        factory = WebViewFactory(client, viewModel),
    )
}

@Composable
fun MassPayWebViewScreen(viewModel: PayBillsViewModel) {
    // The cast throws ClassCastException if the local context is not a ComponentActivity.
    val windowContext = LocalContext.current as ComponentActivity
    // This call runs during composition, so it repeats on every recomposition.
    windowContext.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    Scaffold(
        modifier = Modifier
            .composed { navigationBarsWithImePadding() }
            .composed { statusBarsPadding() },
        topBar = { MassPayTopBar() },
    ) {
        MassPayWebScreenContent(viewModel)
    }
}
