/*
 * Formats raw card-number text for display in a Compose text field by inserting spaces chosen by
 * card brand, leaving the underlying value untouched. The brand's ordinal picks the layout.
 * Ordinals 0 and 3 split into four digits, six digits, then the rest. Every other brand uses
 * groups of four. Each branch pairs the spaced text with its own offset mapping class, so cursor
 * and selection positions can be translated between raw and displayed text.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class CardNumberVisualTransformation implements VisualTransformation {
    public final CardBrand cardBrand;

    public CardNumberVisualTransformation(CardBrand cardBrand) {
        this.cardBrand = cardBrand;
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        TransformedText result;
        Intrinsics.checkNotNullParameter(text, "text");
        // Dispatch is on enum declaration order, so reordering CardBrand constants silently
        // changes which brands get which layout.
        int ordinal = this.cardBrand.ordinal();
        if (ordinal != 0) {
            if (ordinal != 3) {
                // groups of four, no trailing space after the sixteenth digit
                StringBuilder formattedNumber = new StringBuilder();
                int index = 0;
                CharSequence text2 = text.getText();
                for (int i = 0; i < text2.length(); i++) {
                    int index2 = index + 1;
                    formattedNumber.append(text2.charAt(i));
                    // The index counts from 0, so a space follows the 4th, 8th and 12th
                    // characters, e.g. "1234567890123456" becomes "1234 5678 9012 3456". Input
                    // past sixteen characters keeps grouping, since index 19 also satisfies the
                    // test.
                    if (index % 4 == 3 && index != 15) {
                        formattedNumber.append(" ");
                    }
                    index = index2;
                }
                String stringBuilder = formattedNumber.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuilder, "formattedNumber.toString()");
                // DigitOffsetMapping has to agree with exactly this spacing, or cursor placement
                // in the field will drift from the typed digits.
                result = new TransformedText(new AnnotatedString(stringBuilder, null, null, 6, null), new DigitOffsetMapping());
            } else {
                // spaces after the fourth and tenth digits
                StringBuilder formattedNumber2 = new StringBuilder();
                int index4 = 0;
                CharSequence text3 = text.getText();
                for (int i2 = 0; i2 < text3.length(); i2++) {
                    int index5 = index4 + 1;
                    formattedNumber2.append(text3.charAt(i2));
                    // Each space is inserted at most once, e.g. "123456789012345" becomes "1234
                    // 567890 12345", and longer input gets no further separators.
                    if (index4 == 3 || index4 == 9) {
                        formattedNumber2.append(" ");
                    }
                    index4 = index5;
                }
                String stringBuilder4 = formattedNumber2.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuilder4, "formattedNumber.toString()");
                // SpanIndexMapper must match the split after the fourth and tenth characters
                // produced above.
                result = new TransformedText(new AnnotatedString(stringBuilder4, null, null, 6, null), new SpanIndexMapper());
            }
        } else {
            // spaces after the fourth and tenth digits
            StringBuilder stringBuilder2 = new StringBuilder();
            int index3 = 0;
            CharSequence datasets = text.getText();
            for (int i3 = 0; i3 < datasets.length(); i3++) {
                int index6 = index3 + 1;
                stringBuilder2.append(datasets.charAt(i3));
                if (index3 == 3 || index3 == 9) {
                    stringBuilder2.append(" ");
                }
                index3 = index6;
            }
            String stringBuilder3 = stringBuilder2.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuilder3, "formattedNumber.toString()");
            // Ordinal 0 produces the same spacing as ordinal 3 but is paired with a different
            // mapper, OffsetMapping1, so the two mappers must stay consistent with the shared
            // layout.
            result = new TransformedText(new AnnotatedString(stringBuilder3, null, null, 6, null), new OffsetMapping1());
        }
        return result;
    }
}
