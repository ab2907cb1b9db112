/*
 * Lookup table from a PaymentMethod ordinal to a case number. Card, GPay, Token, SaveCard and
 * SaveCardBills map to 1 through 5, and any other ordinal maps to 0. The table is filled once when
 * the class loads.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.PaymentMethod;

public abstract class PaymentMethodSwitchMap {

    public static final int[] $SwitchMap$com$velvetec$ecomsdk$data$inner$PaymentMethod;

    static {
        int[] iArr = new int[PaymentMethod.values().length];
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError,
        // is caught, and leaves its slot at 0 while the other entries still fill.
        try {
            iArr[PaymentMethod.Card.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PaymentMethod.GPay.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PaymentMethod.Token.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PaymentMethod.SaveCard.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PaymentMethod.SaveCardBills.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$velvetec$ecomsdk$data$inner$PaymentMethod = iArr;
    }

}
