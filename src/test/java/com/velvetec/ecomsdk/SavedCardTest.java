/*
 * Tests saving a card and then paying with it. Each save goes through PreauthCardActivity or
 * PreauthCardBillsActivity and returns a Bill with the card's mask and token, which the token
 * payment, token transfer and mass payment tests pass back into their params. launch runs a
 * performTransaction call against a host activity and builds the activity it asked to start, and
 * result checks RESULT_OK and reads the Bill. Mass payments start through MassPayContract and are
 * read back with its parseResult; they cover two paid bills, a declined bill followed by a 3-D
 * Secure bill, and Google Pay.
 */
package com.velvetec.ecomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.wallet.PaymentData;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.MassPayBill;
import com.velvetec.ecomsdk.data.PayBillsParams;
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult;
import com.velvetec.ecomsdk.data.response.MassPayBillResponse;
import com.velvetec.ecomsdk.data.SaveCardBillsParams;
import com.velvetec.ecomsdk.data.SaveCardParams;
import com.velvetec.ecomsdk.data.TokenPaymentParams;
import com.velvetec.ecomsdk.data.TokenTransferParams;
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;
import com.velvetec.ecomsdk.ui.masspay.MassPayContract;
import com.velvetec.ecomsdk.ui.masspay.MassPayViewModel;
import com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity;
import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;
import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import testsupport.StandInGateway;

/** Saving a card and paying with the saved card, started through the SDK's performTransaction calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedCardTest {
    /**
     * Set up before and taken down after each test, so every test that pays by token first saves
     * its card within the same test.
     */
    @Rule
    public final StandInGateway gateway = new StandInGateway();

    /** Runs host's performTransaction, starts the activity it asked for and returns it. */
    private static <A extends Activity> A launch(Class<A> type, Consumer<Activity> performTransaction) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        performTransaction.accept(host);
        // Only the intent that performTransaction asked the host to start is used; the activity is
        // built from it and set up to resumed.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fails unless the activity set RESULT_OK, then returns the Bill serialized under BILL.
     */
    private static Bill result(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (Bill) shadowOf(activity).getResultIntent().getSerializableExtra("BILL");
    }

    /**
     * Saves a card with request code 3 and returns the Bill the save finished with; token tests
     * call it first for a mask and token.
     */
    private Bill saveCard(String number) {
        PreauthCardActivity activity = launch(PreauthCardActivity.class, host ->
                PreauthCardActivity.performTransaction(host, 3, new SaveCardParams("1001", "Card for top-ups", "S-1", "uk")));
        ComposeDriver screen = new ComposeDriver(activity);
        screen.type(0, number);
        screen.type(1, "1230");
        screen.type(2, "123");
        screen.click("Save card");
        // Saving ends by finishing the activity with its result, so once isFinishing holds the
        // result is already set.
        screen.waitFor(activity::isFinishing);
        return result(activity);
    }

    @Test
    public void savingACardReturnsItsTokenAndMask() {
        Bill bill = saveCard("4111111111111111");
        assertEquals("411111******1111", bill.getCardMask());
        // The token must be non-empty, since the token payments below pass it back to the gateway.
        assertFalse(bill.getToken().isEmpty());
    }

    @Test
    public void savingACardForBillsReturnsItsTokenAndMask() {
        PreauthCardBillsActivity activity = launch(PreauthCardBillsActivity.class, host ->
                PreauthCardBillsActivity.performTransaction(host, 4, new SaveCardBillsParams("uk", "1001", "flat 5", "C-77", "B-9")));
        ComposeDriver screen = new ComposeDriver(activity);
        screen.type(0, "5555555555554444");
        screen.type(1, "1230");
        screen.type(2, "123");
        screen.click("Save card");
        screen.waitFor(activity::isFinishing);
        Bill bill = result(activity);
        // 5555555555554444 gives 555555******4444 by the same six-and-four rule.
        assertEquals("555555******4444", bill.getCardMask());
        // C-77, the fourth SaveCardBillsParams value, comes back as the bill's contract number.
        assertEquals("C-77", bill.getContractNumber());
    }

    @Test
    public void tokenPaymentPaysWithTheSavedCard() {
        Bill saved = saveCard("4111111111111111");
        TokenPaymentActivity activity = launch(TokenPaymentActivity.class, host ->
                TokenPaymentActivity.performTransaction(host, 5, new TokenPaymentParams("1001", "A-18", false, "UAH",
                        null, null, null, null, null, 80.0, saved.getCardMask(), saved.getToken(), "Travel card top-up")));
        // The saved mask and token go into the params, so only the CVV, in the first text field,
        // is typed.
        ComposeDriver screen = new ComposeDriver(activity);
        screen.type(0, "123");
        screen.click("Continue");
        screen.waitFor(() -> screen.shows("Send receipt"));
        Bill bill = result(activity);
        assertEquals("PAYED", bill.getStatus());
        // The bill reports the saved card's mask, so the payment used that card.
        assertEquals(saved.getCardMask(), bill.getCardMask());
    }

    @Test
    public void tokenPaymentUpToTheNoCvvAmountAsksNoCvv() {
        Bill saved = saveCard("4111111111111111");
        // A global setting: the 80.0 payment is within 100.0, so no CVV2 field is shown; the
        // finally puts back 0.0 for later tests.
        VelvetecSDK.setBillAmountWithoutCvvConfirmation(100.0);
        try {
            TokenPaymentActivity activity = launch(TokenPaymentActivity.class, host ->
                    TokenPaymentActivity.performTransaction(host, 5, new TokenPaymentParams("1001", "A-19", false, "UAH",
                            null, null, null, null, null, 80.0, saved.getCardMask(), saved.getToken(), "Travel card top-up")));
            ComposeDriver screen = new ComposeDriver(activity);
            assertFalse(screen.shows("CVV2"));
            screen.click("Continue");
            screen.waitFor(() -> screen.shows("Send receipt"));
            assertEquals("PAYED", result(activity).getStatus());
            assertEquals("Travel card top-up", result(activity).getContractNumber());
        } finally {
            VelvetecSDK.setBillAmountWithoutCvvConfirmation(0.0);
        }
    }

    @Test
    public void tokenTransferSendsToTheReceiverCard() {
        Bill saved = saveCard("4111111111111111");
        TokenTransferActivity activity = launch(TokenTransferActivity.class, host ->
                TokenTransferActivity.performTransaction(host, 6, new TokenTransferParams("1001", null, null, null, 0.0,
                        saved.getCardMask(), saved.getToken())));
        ComposeDriver screen = new ComposeDriver(activity);
        // Fields in order: the amount 150, the CVV 123 and the receiver's card number.
        screen.type(0, "150");
        screen.type(1, "123");
        screen.type(2, "5555555555554444");
        screen.click("Continue");
        // Continue leads first to a screen showing the commission; Pay there completes the
        // transfer.
        screen.waitFor(() -> screen.shows("Commission"));
        screen.click("Pay");
        screen.waitFor(() -> screen.shows("Send receipt"));
        Bill bill = result(activity);
        assertEquals("PAYED", bill.getStatus());
        // Worked: 151.5 is the typed 150 plus 1.5, one percent of it; only the sum of bill and
        // commission is checked.
        assertEquals(151.5, bill.getBillAmount() + bill.getCommissionAmount(), 0.001);
        // The receiver card goes to the gateway as the bill's contract number.
        assertEquals("5555555555554444", bill.getContractNumber());
    }

    @Test
    public void massPaymentPaysTwoBills() {
        Bill saved = saveCard("4111111111111111");
        // Amounts are two-decimal strings; this test and the Google Pay one differ in the last
        // flag, false here and true there.
        PayBillsParams params = new PayBillsParams(new ArrayList<>(Arrays.asList(new MassPayBill("B-1", "120.00"), new MassPayBill("B-2", "30.50"))),
                saved.getToken(), "C-77", "app-credentials", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // MassPayContract builds the intent directly, with no performTransaction call.
        MassPayActivity activity = Robolectric.buildActivity(MassPayActivity.class,
                new MassPayContract().createIntent(host, params)).setup().get();
        ComposeDriver screen = new ComposeDriver(activity);
        // Worked: the bills sum to 150.50, and 151.70 adds 1.20, one percent of the 120.00 bill.
        screen.waitFor(() -> screen.shows("151.70"));
        // Pay stays disabled until the CVV is typed.
        assertFalse(screen.enabled("Pay"));
        screen.type(0, "123");
        assertTrue(screen.enabled("Pay"));
        screen.click("Pay");
        screen.waitFor(activity::isFinishing);

        // parseResult turns the activity's result code and intent into the bills the host
        // receives.
        MassPayPaymentResult result = new MassPayContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(2, result.getBills().size());
        for (MassPayBillResponse bill : result.getBills()) assertEquals("PAYED", bill.getStatus());
    }

    @Test
    public void massPaymentAfterADeclinedBillReportsTheBillsLeftBehindTheThreeDSecureBill() throws Exception {
        Bill saved = saveCard("4111111111111111");
        // On the stand-in B-1 (.02) is declined, B-2 (.03) asks for 3-D Secure and B-3 waits behind it.
        PayBillsParams params = new PayBillsParams(new ArrayList<>(Arrays.asList(new MassPayBill("B-1", "20.02"),
                new MassPayBill("B-2", "30.03"), new MassPayBill("B-3", "40.00"))), saved.getToken(), "C-77", "app-credentials", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<MassPayActivity> controller = Robolectric.buildActivity(MassPayActivity.class,
                new MassPayContract().createIntent(host, params)).setup();
        MassPayActivity activity = controller.get();
        ComposeDriver screen = new ComposeDriver(activity);
        // Worked: 20.02 + 30.03 + 40.00 = 90.05, with nothing added, as every bill is under 100.
        screen.waitFor(() -> screen.shows("90.05"));
        screen.type(0, "123");
        screen.click("Pay");
        // Paying stops at the 3-D Secure bill, whose bank step shows a WebView; CardPaymentTest's
        // helpers find it and pass the bank page.
        screen.waitFor(() -> CardPaymentTest.findWebView(activity.getWindow().getDecorView()) != null);

        // The browser's part: post the 3-D Secure form to the bank, submit the bank's page to the
        // TermUrl, and hand the redirect it answers with to the SDK's page client.
        WebView webView = CardPaymentTest.findWebView(activity.getWindow().getDecorView());
        // The mass-pay view model holds the bank URL and form data for that bill.
        MassPayViewModel viewModel = MassPayActivity._access$getMassPayViewModel(activity);
        String redirect = CardPaymentTest.passBankPage(viewModel.getUrl3D(), viewModel.getPostData3D());
        activity.runOnUiThread(() -> shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        // The processing screen's spinner never lets the looper go idle, so its tasks run one at a time.
        for (int i = 0; i < 10_000 && !activity.isFinishing(); i++) ShadowLooper.runMainLooperOneTask();
        // Fails if 10,000 one-by-one tasks ran without the activity finishing.
        assertTrue(activity.isFinishing());
        // As the system does with a finished activity; its spinner stops with it.
        controller.pause().stop().destroy();
        // With the spinner stopped the looper can go idle, so the remaining posted work runs
        // before the result is read.
        ShadowLooper.idleMainLooper();

        // B-3 is not paid after the declined B-1, yet it was sent for payment, so it is in the result.
        MassPayPaymentResult result = new MassPayContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // All three bills are reported: B-1 REJECTED, B-2 PAYED after the bank step, and B-3 still
        // CREATED.
        assertEquals(3, result.getBills().size());
        assertEquals("REJECTED", result.getBills().get(0).getStatus());
        assertEquals("PAYED", result.getBills().get(1).getStatus());
        assertEquals("B-3", result.getBills().get(2).getBillId());
        assertEquals("CREATED", result.getBills().get(2).getStatus());
    }

    @Test
    public void massPaymentByGooglePayPaysWithTheGooglePayToken() {
        Bill saved = saveCard("4111111111111111");
        PayBillsParams params = new PayBillsParams(new ArrayList<>(Arrays.asList(new MassPayBill("B-1", "120.00"))),
                saved.getToken(), "C-77", "app-credentials", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MassPayActivity activity = Robolectric.buildActivity(MassPayActivity.class,
                new MassPayContract().createIntent(host, params)).setup().get();
        ComposeDriver screen = new ComposeDriver(activity);
        // Worked: 120.00 plus 1.20, one percent of it, gives 121.20, as in the card mass payment.
        screen.waitFor(() -> screen.shows("121.20"));
        // The Google Pay sheet's answer, as the activity gets it back.
        activity.onActivityResult(113, Activity.RESULT_OK, new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA,
                "{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"gpay-token\"}}}"));
        // Here the token is the plain string gpay-token, not JSON as in the card test, and the
        // Google Pay answer alone finishes the activity.
        screen.waitFor(activity::isFinishing);

        MassPayPaymentResult result = new MassPayContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("PAYED", result.getBills().get(0).getStatus());
    }
}
