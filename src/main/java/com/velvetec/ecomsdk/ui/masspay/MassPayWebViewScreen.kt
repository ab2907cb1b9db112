/*
 * Shows a payment verification page in a WebView inside a Compose scaffold and turns the page's
 * final redirect into a view-model result. The scaffold's top bar and the WebView share one scroll
 * state. A custom WebViewClient sorts every navigation three ways: messenger links and non-HTTP
 * schemes go to other apps, an app redirect is parsed for the bill outcome, and anything else
 * stays in the WebView. Outcomes reach MassPayViewModel only through onTransaction3DSucceed or
 * onError3D.
 */
package com.velvetec.ecomsdk.ui.masspay

import android.content.Intent
import android.graphics.Color
import android.os.Build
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
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import com.fenlazo.R
import com.velvetec.ecomsdk.data.PayBillsParams
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.util.getValue

/**
 * Mass Pay web view screen.
 *
 * @param viewModel [MassPayViewModel]
 * @param payBillsParams [PayBillsParams]
 * */
@Composable
internal fun MassPayWebViewScreen(
    viewModel: MassPayViewModel,
    payBillsParams: PayBillsParams,
) {
    val activity = LocalContext.current as ComponentActivity
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    // Shared with the top bar, which draws its divider only once the content is scrolled away from
    // offset 0.
    val scrollState = rememberScrollState()

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopBar(
                title = stringResource(id = R.string.verify_2d_title),
                showDivider = scrollState.value != 0,
                onCancelClick = {},
            )
        },
    ) { innerPadding ->
        Modifier.fillMaxSize()
        MassPayWebScreenContent(
            modifier = Modifier.padding(innerPadding),
            scrollState = scrollState,
            viewModel = viewModel,
            payBillsParams = payBillsParams,
        )
    }
}

@Suppress("LongMethod")
@Composable
internal fun MassPayWebScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    viewModel: MassPayViewModel,
    payBillsParams: PayBillsParams,
) {
    // Remembered so the client is built once per composition and the WebView from the factory
    // keeps the same instance.
    val verify3dBillClient = remember {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Detects the app's own return URL, which ends verification instead of being
                // loaded.
                val isRedirectApp = url.startsWith("velvetec://app.fin", ignoreCase = true)

                // External links are checked before the redirect branch, so a matching URL never
                // reaches verify3dBill.
                if (shouldStartActionView(url, isRedirectApp)) {
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    // If no activity can handle the intent, startActivity throws; the failure
                    // returns false so the WebView loads the URL itself.
                    return runCatching { view.context.startActivity(intent); true }
                        .getOrDefault(false)
                }
                if (isRedirectApp) {
                    verify3dBill(url)
                } else {
                    // Returning true after loading manually means every ordinary http(s)
                    // navigation goes through this loadUrl call.
                    view.loadUrl(url)
                    view.invalidate()
                }
                return true
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                val e =
                    SdkException(error.errorCode, error.description?.toString())
                // Only failures of the main page are reported; errors loading images, scripts or
                // other subresources are ignored.
                if (request.isForMainFrame) viewModel.onError3D(e)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            /**
             * Example: a URL containing T_DOMAIN returns true, and a "tel:" URL returns true
             * because it has neither scheme prefix and is not the app redirect; a plain https page
             * returns false.
             */
            fun shouldStartActionView(url: String, isRedirectApp: Boolean): Boolean {
                return url.contains(TELEGRAM_DOMAIN) ||
                        url.contains(T_DOMAIN) ||
                        url.contains(MESSENGER_DOMAIN) ||
                        (!url.contains(HTTPS) && !url.contains(HTTP) && !isRedirectApp)
            }

            fun verify3dBill(url: String) {
                // Plus signs become %20 so query values decode to spaces; Uri.getQueryParameter
                // would otherwise keep a literal plus.
                val parsedUri = url.replace(Regex("\\+"), "%20").toUri()

                // Each value is read from parsedUri through the imported getValue delegate.
                val errorCode: String? by parsedUri
                val status: String? by parsedUri
                val pdfUrl: String? by parsedUri
                val shopBillId: String? by parsedUri

                // Success needs errorCode present but blank plus non-blank status and pdfUrl; a
                // missing errorCode (null) falls to the error branch.
                if (
                    errorCode?.isBlank() == true &&
                    status?.isBlank()?.not() == true &&
                    pdfUrl?.isBlank()?.not() == true
                ) {
                    with(viewModel) {
                        // The status is stored on billResult before onTransaction3DSucceed runs,
                        // so that call sees it already set.
                        billResult.status = status.orEmpty()

                        onTransaction3DSucceed(
                            masspayParams = payBillsParams,
                            shopBillId = shopBillId.orEmpty(),
                            status = status.orEmpty()
                        )
                    }
                } else {
                    // A non-numeric or missing errorCode becomes code 0; for example "12" yields
                    // 12 and "abc" yields 0.
                    val error = SdkException(
                        errorCode?.toIntOrNull() ?: 0,
                        parsedUri.getQueryParameter(QUERY_PARAM_ERROR_MESSAGE)
                    )
                    viewModel.onError3D(error)
                }
            }
        }
    }

    AndroidView(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        factory = { context ->
            WebView(context).apply {
                webViewClient = verify3dBillClient
                webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                with(settings) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    // Each load fetches from the network rather than reusing cached verification
                    // pages.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    builtInZoomControls = false
                    setSupportZoom(true)
                    displayZoomControls = false
                }
                // Inside this block this is the url3D string, so the drawing-cache properties
                // resolve to the WebView and loadUrl(this) opens the verification address.
                with(viewModel.url3D) {
                    isDrawingCacheEnabled = true
                    drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
                    loadUrl(this)
                }
                invalidate()
            }
        }
    )
}

/**
 * These values are matched as substrings anywhere in a URL, not just at its start.
 */
private const val TELEGRAM_DOMAIN = "https://telegram.org/"
private const val T_DOMAIN = "https://t.me"
private const val MESSENGER_DOMAIN = "https://www.messenger.com"
private const val HTTP = "http://"
private const val HTTPS = "https://"
private const val QUERY_PARAM_ERROR_MESSAGE = "errorMessage"
private const val MAX_PARAM_LENGTH = 100
private const val QUERY_PARAM_TOKEN = "token"
