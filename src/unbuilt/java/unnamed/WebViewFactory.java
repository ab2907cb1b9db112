/*
 * Builds the WebView for the bill payment page. Given a context, it configures a new WebView, logs
 * the view model's URL and post data values, loads that URL and returns the view. The URL is read
 * from the view model at call time, so it must be set before the view is created.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewFactory extends Lambda implements Function1 {
    public final WebViewClient webViewClient;
    public final PayBillsViewModel viewModel;

    public WebViewFactory(WebViewClient webViewClient, PayBillsViewModel payBillsViewModel) {
        super(1);
        this.webViewClient = webViewClient;
        this.viewModel = payBillsViewModel;
    }

    @Override
    public final Object invoke(Object context) {
        return invoke((Context) context);
    }

    public final WebView invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WebView webView = configureWebView(new WebView(context));
        Logger.log("url3D = " + this.viewModel.getUrl3D2());
        Logger.log("postData3D = " + this.viewModel.getPostData3D2());
        webView.loadUrl(this.viewModel.getUrl3D2());
        webView.invalidate();
        return webView;
    }

    /**
     * Sets the client, a WebConsoleChromeClient and the settings. invoke runs this before loadUrl,
     * so the first load already uses them.
     */
    private WebView configureWebView(WebView webView) {
        webView.setWebViewClient(this.webViewClient);
        webView.setWebChromeClient(new WebConsoleChromeClient());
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
