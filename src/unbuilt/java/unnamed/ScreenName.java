/*
 * Names of the screens reported in analytics screen-view events, each paired with the lowercase
 * label text.
 */
package unnamed;

public enum ScreenName {
    CardPayment("card payment"),
    CardSave("card save"),
    TokenPayment("token payment"),
    TokenTransfer("token transfer"),
    Commission("commission"),
    Verification3D("3d verification"),
    Verification2D("2d verification"),
    Error("error"),
    Success("success");

    /**
     * Free-form text such as "3d verification", not the constant name.
     */
    public final String label;

    ScreenName(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

}
