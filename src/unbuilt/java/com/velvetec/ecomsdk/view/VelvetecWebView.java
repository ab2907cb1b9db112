/*
 * Hosts a payment page in a WebView. load posts the request's form body to its URL. The embedded
 * client then watches navigations for a result redirect and turns its query parameters into a
 * success or error callback, delivered to the listener fragment's D() when that implements
 * PaymentResultListener. Two flags are shared between the client callbacks and load. errorOccurred
 * blocks navigation after a main-frame load error until a page finishes or load reloads.
 * paymentFinished stops onPageFinished from clearing that state once a result has been seen. The
 * listener is cleared after one result, so each load reports at most once.
 */
package com.velvetec.ecomsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import unnamed.ErrorFactory;
import unnamed.PaymentCallback;
import unnamed.PaymentError;
import unnamed.PaymentFragment;
import unnamed.PaymentRequest;
import unnamed.PaymentResultListener;
import unnamed.PostData;
import unnamed.StringUtil;

public class VelvetecWebView extends WebView {

    public final WebViewClient webClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            // After a main-frame error every navigation is swallowed, so the blank page stays
            // shown.
            if (errorOccurred) {
                return true;
            }
            // The view loads the URL itself and the method always returns true, so the WebView
            // never handles the navigation on its own.
            if (view != null && !StringUtil.isEmpty(urlString)) {
                view.loadUrl(urlString);
            }
            // Redirect carrying the payment result
            if (urlString.toLowerCase().startsWith("velvetec://app.fin".toLowerCase())) {
                paymentFinished = true;
                // Plus signs become %20 before parsing so query values decode with spaces, e.g.
                // errorMessage=Card+declined reads as "Card declined".
                urlString = urlString.replaceAll("\\+", "%20");
                Uri url = Uri.parse(urlString);
                final String errorCode = url.getQueryParameter("errorCode");
                final String errorMessage = url.getQueryParameter("errorMessage");
                // Success needs an empty errorCode plus non-empty status and pdfUrl. Anything
                // else, such as a redirect carrying only a status, is reported as an error built
                // from errorMessage.
                if (StringUtil.isEmpty(errorCode) && !StringUtil.isEmpty(url.getQueryParameter("status")) && !StringUtil.isEmpty(url.getQueryParameter("pdfUrl"))) {
                    paymentRequest.result.setStatus(url.getQueryParameter("status"));
                    paymentRequest.result.setReceiptUrl(url.getQueryParameter("pdfUrl"));
                    paymentRequest.result.setToken(url.getQueryParameter("token"));
                    if (listener != null) {
                        // The fragment's host receives the result if it listens for it
                        Fragment fragment = (PaymentFragment) listener;
                        if (fragment.D() instanceof PaymentResultListener) {
                            ((PaymentResultListener) fragment.D()).onPaymentSuccess(paymentRequest);
                        }
                        // Clearing listener means later result redirects for the same load report
                        // nothing.
                        listener = null;
                    }
                } else {
                    if (listener != null) {
                        PaymentError reason = errorFactory.create(0, errorMessage);
                        Fragment fragment = (PaymentFragment) listener;
                        if (fragment.D() instanceof PaymentResultListener) {
                            ((PaymentResultListener) fragment.D()).onPaymentError(reason);
                        }
                        listener = null;
                    }
                }
            }
            if (view != null) {
                view.invalidate();
            }
            return true;

        }


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError rerr) {
            // Subresource failures such as an image or script are ignored. Only a main-frame
            // failure, or a null request, blanks the page.
            if (req != null && !req.isForMainFrame()) {
                return;
            }
            errorOccurred = true;
            VelvetecWebView.this.clearFormData();
            VelvetecWebView.this.clearCache(false);
            VelvetecWebView.this.clearHistory();
            // Form data, cache and history are dropped first and blank content is loaded, so the
            // failed page can't be shown again or reached through back navigation.
            VelvetecWebView.this.loadUrl("about:blank");
            VelvetecWebView.this.loadData("", "", null);
            VelvetecWebView.this.invalidate();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (paymentFinished) {
                return;
            }
            // A finished page ends the error state, unless a result has already arrived.
            errorOccurred = false;
            // Posting defers the work until after the current callback. refreshView forces layout,
            // a redraw and a zero-velocity fling to settle scrolling.
            VelvetecWebView.this.post(this::refreshView);
        }

        private void refreshView() {
            requestLayout();
            invalidate();
            computeScroll();
            flingScroll(0, 0);
        }
    };
    public ErrorFactory errorFactory;
    public PaymentCallback listener;
    public PaymentRequest paymentRequest;

    public boolean paymentFinished;
    public boolean errorOccurred;

    /**
     * With no postData, the error goes straight to the given listener's D(), and this view's
     * listener and request stay unchanged. Otherwise both are stored. The page is posted only when
     * canBeReloaded is true, so passing false just rebinds the callbacks to whatever is already
     * loaded.
     */
    public void load(final PaymentRequest request, final PaymentCallback listener, boolean canBeReloaded) {
        final PostData data = request.postData;
        if (data == null) {
            PaymentError reason = errorFactory.createMissingDataError();
            Fragment fragment = (PaymentFragment) listener;
            if (fragment.D() instanceof PaymentResultListener) {
                ((PaymentResultListener) fragment.D()).onPaymentError(reason);
            }
            return;
        }

        this.listener = listener;
        paymentRequest = request;

        if (canBeReloaded) {
            errorOccurred = false;
            clearFormData();
            clearCache(false);
            clearHistory();
            // The body string is sent as the POST payload, encoded with the platform default
            // charset that getBytes() uses.
            postUrl(data.url, data.body.getBytes());
            invalidate();
        }

    }

    public VelvetecWebView(Context context) {
        super(context);
        init();
    }

    public VelvetecWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VelvetecWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this, so the client, error factory and settings are in place before
     * any load.
     */
    public final void init() {
        errorFactory = new ErrorFactory();
        setWebViewClient(webClient);
        setWebChromeClient(new WebChromeClient());
        // An alpha of 1 out of 255 gives an almost fully transparent background instead of the
        // default opaque one.
        setBackgroundColor(Color.argb(1, 0, 0, 0));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WebSettings webSettings = getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Caching is off while JavaScript and DOM storage are on. Pinch zoom works without
        // on-screen zoom buttons.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

    }

}
