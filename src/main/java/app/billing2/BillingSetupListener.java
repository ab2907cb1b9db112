/*
 * Callback contract for the outcome of a billing service connection.
 */
package app.billing2;

public interface BillingSetupListener {

    public void onSetupFinished(com.android.billingclient.api.BillingResult billingResult);

    public void onServiceDisconnected();
}
