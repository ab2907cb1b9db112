/*
 * Navigation route for the payment success screen, carrying one Bill encoded with Bill's
 * serializer.
 */
package unnamed;

import com.velvetec.ecomsdk.data.Bill;

public final class PaymentSuccessRoute extends NavRoute {
    public PaymentSuccessRoute(Bill screenData) {
        super("payment_success_route", Bill.Companion.serializer(), new Bill[]{screenData}, 0);
    }
}
