/*
 * Empty interface; PaymentViewModelFactory requires a non-null instance of it.
 */
package unnamed;

public interface GooglePaymentService {
}
