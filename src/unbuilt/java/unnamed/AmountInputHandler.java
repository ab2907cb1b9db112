/*
 * Handles each new text value of a card-number field. It keeps only the digits, stores them in
 * textState and reports them to onValueChanged. It re-detects the brand while four or fewer digits
 * are held, and calls onComplete once the entry is full and valid. amountState holds the CardType
 * whose maxLength limits input, sumState receives the brand icon, and validState records whether
 * an icon was found.
 */
package unnamed;

public final class AmountInputHandler extends sg.u_2 implements rg.l_2 {
    public final G.X_2 $amountState;
    public final G.X_2 $textState;
    public final rg.l_2 $onValueChanged;
    public final G.X_2 $sumState;
    public final G.X_2 $validState;
    public final rg.a_2 $onComplete;

    public AmountInputHandler(G.X_2 amountState, G.X_2 textState, rg.l_2 onValueChanged, G.X_2 sumState, G.X_2 validState, rg.a_2 onComplete) {
        super(1);
        this.$amountState = amountState;
        this.$textState = textState;
        this.$onValueChanged = onValueChanged;
        this.$sumState = sumState;
        this.$validState = validState;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object M(Object p0) {
        try {
            String value = (String) p0;
            sg.t_2.h(value, "value");
            // The check uses the raw input length and the card type from before this call, so an
            // over-long value is dropped whole: textState keeps its old digits and onValueChanged
            // is not called.
            if (value.length() <= ((CardType) this.$amountState.getValue()).maxLength) {
                StringBuilder filterTo = new StringBuilder();
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    char cCharAt = value.charAt(i);
                    // Non-digit characters are removed, so "4111 1111" is stored as "41111111".
                    if (Character.isDigit(cCharAt)) {
                        filterTo.append(cCharAt);
                    }
                }
                String string = filterTo.toString();
                sg.t_2.g(string, "filterTo(StringBuilder(), predicate).toString()");
                this.$textState.setValue(string);
                // The value is read back after setValue, so listeners get the filtered digits
                // rather than the raw input.
                this.$onValueChanged.M(this.$textState.getValue());
            }
            // The card type is only re-detected from the leading digits.
            if (((String) this.$textState.getValue()).length() <= 4) {
                this.$amountState.setValue(CardUtils.detectCardBrand((String) this.$textState.getValue()));
                Integer cardBrandIcon = CardUtils.getCardBrandIcon((CardType) this.$amountState.getValue());
                if (cardBrandIcon != null) {
                    this.$sumState.setValue(cardBrandIcon);
                    this.$validState.setValue(Boolean.TRUE);
                } else {
                    this.$validState.setValue(Boolean.FALSE);
                }
            }
            // This uses the card type that may have just been replaced above, and it still
            // compares the raw input length, not the digit count.
            if (value.length() == ((CardType) this.$amountState.getValue()).maxLength && CardUtils.isValidCardNumber((String) this.$textState.getValue())) {
                this.$onComplete.f();
            }
            return dg.L_2.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave M unchanged with no
     * throws clause. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
