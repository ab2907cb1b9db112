package com.velvetec.ecomsdk.ui.auth3d

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

import com.fenlazo.R
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.util.getValue

@Suppress("LongMethod")
@Composable
fun WebScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    analyticsViewModel: AnalyticsViewModel,
    viewModel: CardPaymentViewModel,
    privat: Boolean
) {
    // remember keeps one client across recompositions, so the client handed to the WebView factory
    // keeps the analytics and payment view models captured at first composition.
    val webViewClient = remember {
        object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // A null url is logged as an empty string, and every logged URL is cut to
                // MAX_PARAM_LENGTH (100) characters.
                analyticsViewModel.onUrlLoaded((url ?: "").take(MAX_PARAM_LENGTH))
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // The platform error code and description are wrapped once, so analytics and the
                // payment flow get the same values.
                val sdkException = SdkException(error.errorCode, error.description?.toString())

                analyticsViewModel.onErrorReceived(
                    isMainFrame = request.isForMainFrame,
                    url = request.url.toString(),
                    errorCode = sdkException.code.toLong(),
                    errorDescription = (sdkException.message ?: "").take(MAX_PARAM_LENGTH)
                )

                // Only a failed main-frame load ends the payment flow. Errors from subresources
                // such as images or scripts are only logged.
                if (request.isForMainFrame) {
                    viewModel.onError(sdkException)
                }
            }

            /**
             * Returning true stops the WebView from loading the URL by itself. Ordinary URLs are
             * loaded explicitly below, and the app-scheme URL is never loaded.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                analyticsViewModel.onLoadUrl(url.take(MAX_PARAM_LENGTH))
                val is3dPage = url.startsWith("velvetec://app.fin", true)
                if (shouldStartActionView(url, is3dPage)) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // startActivity throws when no app handles the URI. runCatching then returns
                    // false, which lets the WebView try to load the URL itself.
                    return runCatching {
                        view.context.startActivity(intent)
                        true
                    }.getOrDefault(false)
                }

                if (is3dPage) {
                    verify3dBill(url)
                } else {
                    view.loadUrl(url)
                    view.invalidate()
                }
                return true
            }

            // Messenger links and non-web schemes are handed to external apps.
            fun shouldStartActionView(url: String, is3dPage: Boolean): Boolean {
                return url.contains(TELEGRAM_DOMAIN) ||
                    url.contains(T_DOMAIN) ||
                    url.contains(MESSENGER_DOMAIN) ||
                    (url.contains(HTTPS).not() && url.contains(HTTP).not() && is3dPage.not())
            }

            fun verify3dBill(url: String) {
                // Every '+' becomes %20 before parsing, so "status=Paid+ok" decodes as "Paid ok".
                val uri = Uri.parse(url.replace("\\+".toRegex(), "%20"))
                // These values come from the uri through the imported getValue delegate and may be
                // null. A null errorCode fails the check below, just as a non-blank one does.
                val errorCode by uri
                val status by uri
                val pdfUrl by uri
                // Success requires an empty errorCode together with status and receipt link.
                if (errorCode?.isBlank() == true &&
                    status.isNullOrBlank().not() &&
                    pdfUrl.isNullOrBlank().not()
                ) {
                    // The shared bill object in verify3dData is filled in place and then passed to
                    // onTransactionSucceed. Missing values fall back to empty strings.
                    with(viewModel.verify3dData.bill) {
                        this.status = status ?: ""
                        this.receiptUrl = pdfUrl ?: ""
                        this.token = uri.getQueryParameter(QUERY_PARAM_TOKEN) ?: ""
                        viewModel.onTransactionSucceed(this)
                    }
                } else {
                    // A missing or non-numeric errorCode such as "abc" becomes code 0. The message
                    // comes from the errorMessage query parameter.
                    viewModel.onError(
                        SdkException(
                            errorCode?.toIntOrNull() ?: 0,
                            uri.getQueryParameter(QUERY_PARAM_ERROR_MESSAGE)
                        )
                    )
                }
            }
        }
    }

    AndroidView(
        modifier = modifier.fillMaxSize(1f),
        factory = { context ->
            WebView(context).apply {
                // The this. prefix is needed because the local val has the same name as the
                // WebView property.
                this.webViewClient = webViewClient
                webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        analyticsViewModel.onConsoleMessage(
                            consoleMessage.toString(),
                            consoleMessage?.message() ?: "",
                            consoleMessage?.sourceId() ?: "",
                            consoleMessage?.lineNumber() ?: 0
                        )
                        // The default result is returned, so console handling stays as it was
                        // apart from the logging.
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
                // A transparent background lets the Scaffold's colour show while the page is
                // loading.
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                with(settings) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    builtInZoomControls = false
                    setSupportZoom(true)
                    displayZoomControls = false
                }
                with(this) {
                    isDrawingCacheEnabled = true
                    drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                }
                // If the verification data was never set, nothing is loaded and the flow fails
                // with the error_stop_app message and code 0.
                if (viewModel.isVerify3dDataInitialised()) {
                    if (privat) {
                        loadUrl(viewModel.verify3dData.url)
                    } else {
                        postUrl(
                            viewModel.verify3dData.url,
                            viewModel.verify3dData.postData.toByteArray()
                        )
                    }
                    invalidate()
                } else {
                    viewModel.onError(SdkException(0, context.getString(R.string.error_stop_app)))
                }
            }
        }
    )
}

/**
 * Wraps the verification WebView in a Scaffold whose title depends on privat, and logs entry to
 * the Verification3D screen.
 */
@Composable
fun WebViewScreen(
    navController: NavController,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel,
    privat: Boolean
) {
    // This assumes the composition's context is a ComponentActivity; any other context makes the
    // cast throw. FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
    val window = (LocalContext.current as ComponentActivity).window
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    // The Unit key makes the screen-entered event fire once each time this composable enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.Verification3D)
    }
    val scrollState = rememberScrollState()
    // On Cancel, the payment state is reset through idle() before the screen is popped from the
    // back stack.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            TopBar(
                title = if (privat) stringResource(R.string.privat_title)
                       else stringResource(R.string.verify_2d_title),
                showDivider = scrollState.value != 0,
                onCancelClick = {
                    viewModel.idle()
                    navController.popBackStack()
                }
            )
        },
        content = { contentPadding ->
            WebScreenContent(
                modifier = Modifier.padding(contentPadding),
                scrollState = scrollState,
                analyticsViewModel = analyticsViewModel,
                viewModel = viewModel,
                privat = privat
            )
        }
    )
}

/**
 * This is the length cap for URLs and error text sent to analytics.
 */
private const val MAX_PARAM_LENGTH = 100

/**
 * Query parameter names read from the app-scheme result URL.
 */
private const val QUERY_PARAM_TOKEN = "token"
private const val QUERY_PARAM_ERROR_MESSAGE = "errorMessage"

/**
 * The scheme prefixes mark web URLs. The three domains are always handed to external apps.
 */
private const val HTTPS = "https://"
private const val HTTP = "http://"
private const val TELEGRAM_DOMAIN = "https://telegram.org/"
private const val T_DOMAIN = "https://t.me"
private const val MESSENGER_DOMAIN = "https://www.messenger.com"
