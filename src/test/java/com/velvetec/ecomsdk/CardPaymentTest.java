package com.velvetec.ecomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.CardPaymentParams;
import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.velvetec.GatewayStandIn;

/** Card payments started the way a host starts them: CardPaymentActivity.performTransaction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardPaymentTest {
    private GatewayStandIn gateway;

    @Before
    public void startGateway() throws Exception {
        gateway = new GatewayStandIn();
        System.setProperty("velvetec.base_url", gateway.baseUrl());
        System.setProperty("velvetec.mass_pay_url", gateway.massPayUrl());
    }

    @After
    public void stopGateway() {
        gateway.close();
        System.clearProperty("velvetec.base_url");
        System.clearProperty("velvetec.mass_pay_url");
    }

    private ActivityController<CardPaymentActivity> start(double amount) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardPaymentActivity.performTransaction(host, 7,
                new CardPaymentParams("1001", "A-17", false, "UAH", amount, "Travel card top-up", "uk"));
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CardPaymentActivity.class, intent).setup();
    }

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
        screen.waitFor(() -> screen.shows("Send receipt"));

        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bill bill = (Bill) shadow.getResultIntent().getSerializableExtra("BILL");
        assertEquals("PAYED", bill.getStatus());
        assertEquals("411111******1111", bill.getCardMask());
        assertTrue(bill.getReceiptUrl().endsWith(bill.getBillId() + ".pdf"));
    }
}
