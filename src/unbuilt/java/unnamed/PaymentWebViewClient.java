/*
 * Drives the web view used for payment verification. It tracks page loads, overrides and errors
 * through the analytics view model, truncating URLs and messages to 100 characters. When
 * navigation reaches the return URL, it reads the query parameters and reports either a successful
 * bill or an SdkException to the result view model. Unless the standard result flow is active, it
 * then pops the back stack. Messenger links and non-http schemes are handed to other apps through
 * a VIEW intent, and plain http(s) pages load inside the web view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.inner.Verify3dData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Subclass of WebViewClient; the WebView calls these overrides itself.
 */
public final class PaymentWebViewClient extends WebViewClient {
    public final PaymentViewModel2 viewModel;
    /**
     * Its bill is updated in place with the status, receipt URL and token from a successful return
     * URL.
     */
    public final Verify3dData verifyData;
    public final NavHostController navigator;
    public final PaymentViewModel resultHandler;

    // Delegated properties whose names are the query parameters read from the return URL
    public static final KProperty[] delegatedProperties = {
            Reflection.property0(new PropertyReference0Impl(WebViewScreenKt.class, "errorCode", "<v#0>", 1)),
            Reflection.property0(new PropertyReference0Impl(WebViewScreenKt.class, "status", "<v#1>", 1)),
            Reflection.property0(new PropertyReference0Impl(WebViewScreenKt.class, "pdfUrl", "<v#2>", 1))
    };

    public PaymentWebViewClient(NavHostController navigator, Verify3dData verifyData, PaymentViewModel2 viewModel, PaymentViewModel resultHandler) {
        super();
        this.viewModel = viewModel;
        this.resultHandler = resultHandler;
        this.verifyData = verifyData;
        this.navigator = navigator;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (url == null) {
            url = "";
        }
        ((AnalyticsEventTracker) this.viewModel.analyticsService).track(new UrlLoadedEvent(StringsKt.take(url, 100)));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        SdkException sdkError;
        // From API 24 the error's own code and description are used. On older versions the code is
        // 0 and the message is the truncated request URL.
        if (Build.VERSION.SDK_INT >= 24) {
            CharSequence description = error.getDescription();
            sdkError = new SdkException(error.getErrorCode(), description != null ? description.toString() : null);
        } else {
            String url = request.getUrl().toString();
            sdkError = new SdkException(0, StringsKt.take(url, 100));
        }

        boolean isMainFrame = request.isForMainFrame();
        String url = request.getUrl().toString();
        String message = sdkError.getMessage();
        ((AnalyticsEventTracker) this.viewModel.analyticsService).track(
                new PageErrorEvent(isMainFrame, url, sdkError.getCode(), StringsKt.take(message != null ? message : "", 100)));
        // Every failed resource is logged, but only a main-frame failure is shown to the user.
        // Failed images or scripts do not end the flow.
        if (request.isForMainFrame()) {
            this.resultHandler.showError(sdkError);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Log URL loading event
        ((AnalyticsEventTracker) this.viewModel.analyticsService).track(new UrlOverrideEvent(StringsKt.take(url, 100)));

        // Handle return URL
        boolean isReturnUrl = StringsKt.startsWith(url, "velvetec://app.fin", true);

        if (!PaymentWebViewClient.opensInWebView(url, isReturnUrl)) {
            // Handle messenger links, custom scheme URLs and other external URLs
            Uri intentUri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", intentUri);

            // If no app can take the intent, returning false lets the WebView try the URL itself.
            try {
                view.getContext().startActivity(intent);
                return true;
            } catch (Throwable e) {
                return false;
            }
        } else {
            // Handle return URL or load http(s) URLs in the WebView
            if (isReturnUrl) {
                // Replacing '+' with %20 first means each '+' in a parameter is read back as a
                // space.
                String verifyUrl = (new Regex("\\+")).replace(url, "%20");
                Uri verifyUri = Uri.parse(verifyUrl);
                String errorCode = UriParamUtils.queryParam(verifyUri, "<this>", delegatedProperties[0], "property");
                // Success requires errorCode to be present but blank, and status and pdfUrl to be
                // non-blank. For example, "?errorCode=&status=PAID&pdfUrl=x" succeeds, while a URL
                // with no errorCode parameter at all falls through to the error path.
                if (errorCode != null && StringsKt.isBlank(errorCode)) {
                    String status = UriParamUtils.queryParam(verifyUri, "<this>", delegatedProperties[1], "property");
                    if (status != null && !StringsKt.isBlank(status)) {
                        String pdfUrl = UriParamUtils.queryParam(verifyUri, "<this>", delegatedProperties[2], "property");
                        if (pdfUrl != null && !StringsKt.isBlank(pdfUrl)) {
                            Bill bill = this.verifyData.getBill();
                            String billStatus = UriParamUtils.queryParam(verifyUri, "<this>", delegatedProperties[1], "property");
                            bill.setStatus(billStatus == null ? "" : billStatus);
                            bill = this.verifyData.getBill();
                            String receiptUrl = UriParamUtils.queryParam(verifyUri, "<this>", delegatedProperties[2], "property");
                            bill.setReceiptUrl(receiptUrl == null ? "" : receiptUrl);
                            bill = this.verifyData.getBill();
                            String token = verifyUri.getQueryParameter("token");
                            bill.setToken(token != null ? token : "");
                            PaymentViewModel resultHandler = this.resultHandler;
                            // The success result is delivered on the result view model's scope, so
                            // it is cancelled with that view model rather than with this client.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(resultHandler), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new SuccessResultTask(resultHandler, this.verifyData.getBill(), null));
                            if (!VelvetecSDK.isStandartResultFlow()) {
                                this.navigator.popBackStack();
                            }
                            return true;
                        }
                    }
                }

                // Any return URL that fails the success checks is an error. For example,
                // "errorCode=51" gives code 51, and a missing or non-numeric code gives 0. The
                // message comes from errorMessage and may be null.
                PaymentViewModel resultHandler = this.resultHandler;
                int code = 0;
                String errorCodeValue = UriParamUtils.queryParam(verifyUri, "<this>", delegatedProperties[0], "property");
                if (errorCodeValue != null) {
                    Integer parsedCode = StringsKt.toIntOrNull(errorCodeValue);
                    if (parsedCode != null) {
                        code = parsedCode;
                    }
                }

                String errorMessage = verifyUri.getQueryParameter("errorMessage");
                resultHandler.showError(new SdkException(code, errorMessage));
                if (!VelvetecSDK.isStandartResultFlow()) {
                    this.navigator.popBackStack();
                }

                return true;
            } else {
                // Loading the URL here and returning true keeps the WebView from loading it a
                // second time.
                view.loadUrl(url);
                view.invalidate();
                return true;
            }
        }
    }

    private static boolean opensInWebView(String url, boolean isReturnUrl) {
        return !StringsKt.startsWith(url, "https://telegram.org/", false)
                && !StringsKt.startsWith(url, "https://t.me", false)
                && !StringsKt.startsWith(url, "https://www.messenger.com", false)
                && (StringsKt.startsWith(url, "https://", false)
                || StringsKt.startsWith(url, "http://", false)
                || isReturnUrl);
    }
}
