/*
 * Shows a full-screen web view for Verify3dData under a top bar. WebViewScreen wires the event
 * flow to navigation, runs Verify3dCoroutine once and builds the scaffold. WebScreenContent
 * creates one PaymentWebViewClient from the navigation controller, the data and both view models.
 * It then hands that client to a factory that builds the Android view.
 */
package unnamed

import android.view.WindowManager
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.velvetec.ecomsdk.data.inner.Verify3dData

@Composable
fun WebScreenContent(
    screenData: Verify3dData,
    viewModel: PaymentViewModel,
    analyticsViewModel: PaymentViewModel2,
    navController: NavController
) {
    // remember has no keys, so the client made on first composition is kept even if screenData or
    // navController change later.
    val webViewClient: WebViewClient = remember {
        PaymentWebViewClient(navController, screenData, analyticsViewModel, viewModel)
    }
    // AndroidView calls the factory only once to create the view, and later recompositions reuse
    // that view.
    AndroidView(
        factory = Verify3dWebViewFactory(
            webViewClient,
            screenData,
            analyticsViewModel
        ),
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
fun WebViewScreen(
    navController: NavController,
    screenData: Verify3dData,
    viewModel: PaymentViewModel,
    analyticsViewModel: PaymentViewModel2
) {
    handleEvents(viewModel.eventFlow, navController, null)
    // This cast throws ClassCastException if the composition's context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // Runs once when the screen enters composition and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        Verify3dCoroutine(analyticsViewModel).invoke()
    }

    Scaffold(
        modifier = Modifier
            .composed { statusBarsPadding() }
            .background(Color.White)
            .composed { navigationBarsPadding() },
        topBar = { WebViewScreenContent2(navController) }
    ) {
        WebScreenContent(
            navController = navController,
            screenData = screenData,
            analyticsViewModel = analyticsViewModel,
            viewModel = viewModel
        )
    }
}
