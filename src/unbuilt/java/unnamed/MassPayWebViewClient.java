/*
 * Handles navigation inside a bill-payment web view. Ordinary http and https pages load in the
 * same view. URLs with the app-link prefix are parsed as a bill result, and other schemes or
 * messenger links go to the system through a VIEW intent. Bill results are read from query
 * parameters whose names come from four property references on MassPayWebScreens. They either
 * launch checkout or report an SdkException through the PayBillsViewModel listener, which also
 * receives main-frame load errors.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import text.Regex;
import text.StringsKt;

import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.response.MassPayBillResponse;

import kotlincore.Result;
import kotlincore.ResultKt;

import jvminternal.Intrinsics;
import jvminternal.PropertyReference1Impl;
import jvminternal.Reflection;

import reflect.KProperty;

public final class MassPayWebViewClient extends WebViewClient{
    /**
     * Only each reference's name is used, as a query key: index 0 is errorCode, 1 status, 2
     * pdfUrl, and 3 shopBillId. The methods below rely on that order.
     */
    public static final KProperty[] propertyRefs = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MassPayWebScreens.class, "errorCode", "<v#0>", 1)), Reflection.property1(new PropertyReference1Impl(MassPayWebScreens.class, "status", "<v#1>", 1)), Reflection.property1(new PropertyReference1Impl(MassPayWebScreens.class, "pdfUrl", "<v#2>", 1)), Reflection.property1(new PropertyReference1Impl(MassPayWebScreens.class, "shopBillId", "<v#3>", 1))};
    public final PayBillsViewModel listener;

    public MassPayWebViewClient(PayBillsViewModel billsViewModel) {
        super();
        this.listener = billsViewModel;
    }//constructor

    /**
     * Reads the status parameter; it is called again at each step rather than cached.
     */
    public static final String statusFrom(Uri uri) {
        return UriParamUtils.queryParam(uri, "<this>", propertyRefs[1], "property");
    }

    public final void verify3dBill(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Every plus sign is replaced with %20 before parsing, so a plus in a parameter reaches
        // the values as an encoded space; status=paid+ok becomes status=paid%20ok.
        Uri uri = Uri.parse(new Regex("\\+").replace(url, "%20"));
        KProperty[] refs = propertyRefs;
        // Stays 0 unless a numeric errorCode parameter is found on the error path.
        int errorCode = 0;
        // These log lines only record the four values and do not affect the outcome.
        Logger.log("errorCode = " + UriParamUtils.queryParam(uri, "<this>", refs[0], "property"));
        Logger.log("status = " + statusFrom(uri));
        Logger.log("pdfUrl = " + UriParamUtils.queryParam(uri, "<this>", refs[2], "property"));
        Logger.log("shopBillId = " + UriParamUtils.queryParam(uri, "<this>", refs[3], "property"));

        String errorCodeParam = UriParamUtils.queryParam(uri, "<this>", refs[0], "property");
        // Checkout starts only when errorCode is present but blank and both status and pdfUrl are
        // non-blank; a missing errorCode parameter always falls through to the error path.
        if (errorCodeParam != null && StringsKt.isBlank(errorCodeParam)) {
            String status = statusFrom(uri);
            if (status != null && !StringsKt.isBlank(status)) {
                String pdfUrl = UriParamUtils.queryParam(uri, "<this>", refs[2], "property");
                if (pdfUrl != null && !StringsKt.isBlank(pdfUrl)) {
                    // The status is stored on the listener's bill response before launchCheckout
                    // receives shopBillId, which may be null, and the status.
                    MassPayBillResponse response = this.listener.getMassPayBillResponse();
                    String currentStatus = statusFrom(uri);
                    response.setStatus(currentStatus == null ? "" : currentStatus);
                    this.listener.launchCheckout(UriParamUtils.queryParam(uri, "<this>", refs[3], "property"), statusFrom(uri));
                    return;
                }
            }
        }

        // Every other result becomes an error. errorCode becomes an integer when it parses, so
        // "402" gives 402, while "E12" or a missing value keeps 0. The raw errorMessage parameter,
        // possibly null, becomes the message.
        String errorCodeValue = UriParamUtils.queryParam(uri, "<this>", refs[0], "property");
        if (errorCodeValue != null) {
            Integer parsed = StringsKt.toIntOrNull(errorCodeValue);
            if (parsed != null) {
                errorCode = parsed;
            }
        }
        String errorMessage = uri.getQueryParameter("errorMessage");
        this.listener.showError(new SdkException(errorCode, errorMessage));
    }//verify3dBill

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        SdkException exception;
        // On SDK 24 and later the code and description come from the error, and a null description
        // gives a null message. Older levels use code 0 and at most the first 100 characters of
        // the request URL.
        if (Build.VERSION.SDK_INT >= 24) {
            int errorCode = error.getErrorCode();
            CharSequence description = error.getDescription();
            String message = description != null ? description.toString() : null;
            exception = new SdkException(errorCode, message);
        } else {
            String requestUrl = request.getUrl().toString();
            exception = new SdkException(0, StringsKt.take(requestUrl, 100));
        }
        // Only main-frame failures reach the listener; failures for other resources are dropped
        // after the exception is built.
        if (request.isForMainFrame()) {
            this.listener.showError(exception);
        }
    }//onReceivedError

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The app-link prefix is matched ignoring case; the other prefix checks pass false for
        // ignoreCase.
        boolean isAppLink = StringsKt.startsWith(url, "paysdk://app.example", true);
        // Messenger links and non-web schemes are handed to other apps; web pages and app links stay here.
        if (!StringsKt.startsWith$default(url, "https://telegram.org/", false, 2, null)
                && !StringsKt.startsWith$default(url, "https://t.me", false, 2, null)
                && !StringsKt.startsWith$default(url, "https://www.messenger.com", false, 2, null)
                && (StringsKt.startsWith$default(url, "https://", false, 2, null) || StringsKt.startsWith$default(url, "http://", false, 2, null) || isAppLink)) {
            // Returning true stops the web view's own handling: app links are consumed here, and
            // web pages are loaded explicitly into the same view.
            if (isAppLink) {
                verify3dBill(url);
            } else {
                view.loadUrl(url);
                view.invalidate();
            }
            return true;
        }

        // Anything else is offered to other apps. The method returns true when startActivity
        // succeeds and false when it throws, for example when no app handles the scheme, so the
        // web view then handles the URL itself.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Object result;
        try {
            view.getContext().startActivity(intent);
            result = Result.constructorImpl(Boolean.TRUE);
        } catch (Throwable e) {
            result = Result.constructorImpl(ResultKt.createFailure(e));
        }
        // A captured failure maps to false; success unwraps the stored TRUE.
        return (Boolean) (Result.exceptionOrNull(result) != null ? Boolean.FALSE : result);
    }//shouldOverrideUrlLoading

}
