/*
 * Four payment methods, each carrying a fixed lowercase label with spaces between words, readable
 * through getLabel().
 */
package unnamed;

public enum PaymentMethod2 {
    CardPayment("card payment"),
    CardSave("card save"),
    TokenPayment("token payment"),
    TokenTransfer("token transfer");

    public final String label;

    PaymentMethod2(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }

}
