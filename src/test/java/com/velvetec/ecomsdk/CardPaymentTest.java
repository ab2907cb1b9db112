/*
 * Runs card payments end to end against the gateway rule. Each test starts CardPaymentActivity
 * through the host-facing performTransaction, fills the Compose screen through ComposeDriver and
 * checks the result the activity sets for its caller. The cases are a plain payment, emailing the
 * receipt, the extended look, a Google Pay answer, a 3-D Secure payment whose bank page is passed
 * over HTTP, a code-confirmed payment and a declined card. passBankPage and findWebView are static
 * so SavedCardTest reuses them for its mass payment.
 */
package com.velvetec.ecomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.wallet.PaymentData;
import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.CardPaymentParams;
import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.velvetec.ecomsdk.data.inner.Verify3dData;

import testsupport.StandInGateway;

/** Card payments started the way a host starts them: CardPaymentActivity.performTransaction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardPaymentTest {
    /**
     * A JUnit rule, so the gateway is set up before each test and taken down after it.
     */
    @Rule
    public final StandInGateway gateway = new StandInGateway();

    /**
     * performTransaction only asks the host to start an activity for a result; the intent it used
     * is read from the host's shadow and used to build and set up CardPaymentActivity, as the
     * system would.
     */
    private ActivityController<CardPaymentActivity> start(double amount) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardPaymentActivity.performTransaction(host, 7,
                new CardPaymentParams("1001", "A-17", false, "UAH", amount, "Travel card top-up", "uk"));
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CardPaymentActivity.class, intent).setup();
    }

    /**
     * Fills the first three text fields in order, the card number and then 1230 and 123; the tests
     * differ only in the number, which decides the gateway's outcome.
     */
    private static void enterCard(ComposeDriver screen, String number) {
        screen.type(0, number);
        screen.type(1, "1230");
        screen.type(2, "123");
    }

    @Test
    public void cardPaymentReachesTheReceipt() {
        ActivityController<CardPaymentActivity> controller = start(50.0);
        ComposeDriver screen = new ComposeDriver(controller.get());
        enterCard(screen, "4111111111111111");
        screen.click("Pay");
        // Send receipt appears once the payment has gone through, so the result is read only after
        // it.
        screen.waitFor(() -> screen.shows("Send receipt"));

        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bill bill = (Bill) shadow.getResultIntent().getSerializableExtra("BILL");
        assertEquals("PAYED", bill.getStatus());
        // The mask keeps the first six and last four digits: 4111111111111111 becomes 411111, six
        // stars, then 1111.
        assertEquals("411111******1111", bill.getCardMask());
        // The receipt link ends with the bill's own id followed by .pdf.
        assertTrue(bill.getReceiptUrl().endsWith(bill.getBillId() + ".pdf"));
    }

    @Test
    public void receiptGoesToTheEmailGiven() {
        ActivityController<CardPaymentActivity> controller = start(50.0);
        ComposeDriver screen = new ComposeDriver(controller.get());
        enterCard(screen, "4111111111111111");
        screen.click("Pay");
        screen.waitFor(() -> screen.shows("Send receipt"));
        // On the receipt screen the email field is the first text field.
        screen.type(0, "rider@mail.example");
        screen.click("Send receipt");
        // Sending is confirmed only by a toast, so waitFor polls the latest toast's text.
        screen.waitFor(() -> "The receipt was sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void extendedLookPaysToo() {
        // A global SDK setting; the finally resets it so later tests in the same process see the
        // default look.
        VelvetecSDK.setAdditionalCustomize(true);
        try {
            ActivityController<CardPaymentActivity> controller = start(50.0);
            ComposeDriver screen = new ComposeDriver(controller.get());
            enterCard(screen, "4111111111111111");
            screen.click("Pay");
            screen.waitFor(() -> screen.shows("Send receipt"));
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        } finally {
            VelvetecSDK.setAdditionalCustomize(false);
        }
    }

    @Test
    public void googlePayPaymentReachesTheReceipt() {
        ActivityController<CardPaymentActivity> controller = start(50.0);
        ComposeDriver screen = new ComposeDriver(controller.get());
        // The Google Pay sheet's answer, as the activity gets it back.
        controller.get().onActivityResult(113, Activity.RESULT_OK, new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA,
                "{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"{\\\"signature\\\":\\\"s\\\"}\"}}}"));
        // No card is typed: the Google Pay answer alone leads to the receipt. Its token is a JSON
        // string whose text is itself JSON, hence the two layers of escaping.
        screen.waitFor(() -> screen.shows("Send receipt"));

        Intent result = shadowOf(controller.get()).getResultIntent();
        // The extra defaults to false, so a missing flag fails the check.
        assertTrue(result.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false));
        // The description passed in CardPaymentParams comes back as the bill's contract number.
        assertEquals("Travel card top-up", ((Bill) result.getSerializableExtra("BILL")).getContractNumber());
    }

    @Test
    public void threeDSecurePaymentPassesThroughTheBankPage() throws Exception {
        ActivityController<CardPaymentActivity> controller = start(50.0);
        ComposeDriver screen = new ComposeDriver(controller.get());
        enterCard(screen, "4111111111060003");
        screen.click("Pay");
        // The bank step shows a WebView somewhere in the window, so the whole decor view is
        // searched for it.
        screen.waitFor(() -> findWebView(controller.get().getWindow().getDecorView()) != null);

        // The browser's part: post the 3-D Secure form to the bank, submit the bank's page to the
        // TermUrl, and hand the redirect it answers with to the SDK's page client.
        WebView webView = findWebView(controller.get().getWindow().getDecorView());
        // The payment view model holds the bank's URL and form data that the WebView would post.
        Verify3dData data = CardPaymentActivity._access$getPaymentViewModel(controller.get()).verify3dData;
        String redirect = passBankPage(data.getUrl(), data.getPostData());
        // The TermUrl answers with a redirect to the app scheme that the SDK's page client
        // handles.
        assertTrue(redirect.startsWith("velvetec://app.fin"));
        // Handing the redirect to the WebView client, as a browser navigation would, is what lets
        // the SDK finish the payment; it runs on the UI thread like a real WebView callback.
        controller.get().runOnUiThread(() -> shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        screen.waitFor(() -> screen.shows("Send receipt"));

        Bill bill = (Bill) shadowOf(controller.get()).getResultIntent().getSerializableExtra("BILL");
        assertEquals("PAYED", bill.getStatus());
    }

    @Test
    public void twoDCodePaymentReachesTheReceipt() {
        // No commission under 100: Pay goes straight to the code screen, whose Confirm must not stay loading.
        ActivityController<CardPaymentActivity> controller = start(50.0);
        ComposeDriver screen = new ComposeDriver(controller.get());
        enterCard(screen, "4111111111110004");
        screen.click("Pay");
        screen.waitFor(() -> screen.shows("Enter the code your bank sent you"));
        // The code goes into the code screen's first field; Confirm must then lead to the receipt.
        screen.type(0, "110004");
        screen.click("Confirm");
        screen.waitFor(() -> screen.shows("Send receipt"));

        Bill bill = (Bill) shadowOf(controller.get()).getResultIntent().getSerializableExtra("BILL");
        assertEquals("PAYED", bill.getStatus());
    }

    @Test
    public void declinedCardShowsTheError() {
        ActivityController<CardPaymentActivity> controller = start(50.0);
        ComposeDriver screen = new ComposeDriver(controller.get());
        enterCard(screen, "4111111111070002");
        screen.click("Pay");
        // Waits for Payment failed, then checks that Card declined is shown with it.
        screen.waitFor(() -> screen.shows("Payment failed"));

        assertTrue(screen.shows("Card declined"));
        ShadowActivity shadow = shadowOf(controller.get());
        // A declined card ends with RESULT_CANCELED, yet the result intent still carries
        // ERROR_CODE.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // getIntExtra defaults to 0, so a missing ERROR_CODE fails against 2010.
        assertEquals(2010, shadow.getResultIntent().getIntExtra("ERROR_CODE", 0));
    }

    /** Posts the 3-D Secure form to the bank and the bank's page to the TermUrl; gives the redirect. */
    static String passBankPage(String url, String postData) throws Exception {
        String bankPage = post(url, postData).body;
        // The first action attribute on the bank's page is taken as the form's target; assertTrue
        // fails the test if the page has none.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(bankPage);
        assertTrue(action.find());
        StringBuilder form = new StringBuilder();
        // Collects every name and value pair written name first, then value, with one space
        // between; a value may be empty but a name may not.
        Matcher field = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(bankPage);
        while (field.find()) {
            if (form.length() > 0) form.append('&');
            // Values are URL-encoded in UTF-8 and names are used as they stand. Worked: fields
            // PaRes "a b" and MD "1" give PaRes=a+b&MD=1.
            form.append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8"));
        }
        // The TermUrl's answer is a redirect; its Location header is returned rather than
        // followed.
        return post(action.group(1), form.toString()).location;
    }

    /**
     * Searches depth first, children in order, and returns the first WebView met, or null if the
     * tree has none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * body is set only for a 200 answer; location holds the Location header, or null when there is
     * none.
     */
    private static final class Answer {
        String body;
        String location;
    }

    private static Answer post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 3xx answer's Location header stays readable.
        connection.setInstanceFollowRedirects(false);
        // With output enabled the request is sent as a POST; the form goes out as UTF-8 bytes.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        Answer answer = new Answer();
        answer.location = connection.getHeaderField("Location");
        // Reading the status sends the request; only a 200 body is read, since HttpURLConnection's
        // input stream throws for error statuses.
        if (connection.getResponseCode() == 200) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            answer.body = body.toString("UTF-8");
        }
        return answer;
    }
}
