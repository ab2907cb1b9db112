/*
 * Creates the WebView for a verification page. Given a context, it builds and configures a
 * WebView, sends the stored post data to the stored URL as a POST, and returns the view. Console
 * output from the page goes to a ConsoleMessageForwarder holding the analytics view model, and
 * navigation callbacks go to the captured WebViewClient.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvetec.ecomsdk.data.inner.Verify3dData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class Verify3dWebViewFactory extends Lambda implements Function1 {
    public final WebViewClient webViewClient;
    public final Verify3dData verify3dData;
    public final PaymentViewModel2 viewModel;

    public Verify3dWebViewFactory(WebViewClient webViewClient, Verify3dData verify3dData, PaymentViewModel2 paymentViewModel2) {
        super(1);
        this.webViewClient = webViewClient;
        this.verify3dData = verify3dData;
        this.viewModel = paymentViewModel2;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        Intrinsics.checkNotNullParameter(context, "context");
        WebView webView = configureWebView(new WebView(context));
        String url = this.verify3dData.getUrl();
        // The post data string is encoded as UTF-8 bytes because postUrl takes the request body as
        // a byte array.
        byte[] postData = this.verify3dData.getPostData().getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(postData, "this as java.lang.String).getBytes(charset)");
        webView.postUrl(url, postData);
        // Requests a redraw so that the newly configured view is painted.
        webView.invalidate();
        return webView;
    }

    /**
     * Sets the clients, background and settings on the view. invoke calls this before postUrl, so
     * the very first request already runs with these settings.
     */
    private WebView configureWebView(WebView webView) {
        webView.setWebViewClient(this.webViewClient);
        webView.setWebChromeClient(new ConsoleMessageForwarder(this.viewModel));
        webView.setBackgroundColor(0);
        webView.setLayerType(1, null);
        WebSettings settings = webView.getSettings();
        settings.setMixedContentMode(2);
        settings.setCacheMode(2);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        webView.setDrawingCacheEnabled(true);
        webView.setDrawingCacheQuality(524288);
        return webView;
    }
}
