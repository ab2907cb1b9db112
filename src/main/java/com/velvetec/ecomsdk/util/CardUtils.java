/*
 * Formats, masks and validates payment card input. Prefix-based brand detection drives both digit
 * grouping and the checksum-plus-length test. Expiry and month strings are range-checked, and a
 * Compose visual transformation reuses formatCardNumber to show grouped digits while mapping
 * cursor offsets. Every method is static and keeps no state; getCardBrand feeds isValidCardNumber,
 * and the transformation calls formatCardNumber again for each offset it maps.
 */
package com.velvetec.ecomsdk.util;

import android.os.Build;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CardUtils {
    /**
     * Inserts spaces into a digit string, with the grouping chosen by the brand's ordinal; every
     * character, digit or not, is copied and counted toward the grouping positions.
     */
    public static String formatCardNumber(String $this$formatCardNumber, CardBrand cardBrand) {
        Intrinsics.checkNotNullParameter($this$formatCardNumber, "<this>");
        Intrinsics.checkNotNullParameter(cardBrand, "cardBrand");
        switch (cardBrand.ordinal()) {
            // Brands at ordinals 0 and 3 get a 4-6-rest grouping, with spaces after the 4th and
            // 10th characters, so "378282246310005" becomes "3782 822463 10005".
            case 0:
            case 3:
                StringBuilder sb = new StringBuilder();
                int index$iv = 0;
                for (char item$iv : $this$formatCardNumber.toCharArray()) {
                    int index = index$iv;
                    index$iv++;
                    char it = item$iv;
                    sb.append(it);
                    // A space follows index 3 even when it is the last character, so "3782" yields
                    // "3782 " with a trailing space, which puts the mapped cursor after the space
                    // once the fourth digit is typed.
                    if (index == 3 || index == 9) {
                        sb.append(" ");
                    }
                }
                String stringBuilder = sb.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuilder, "formattedNumber.toString()");
                return stringBuilder;
            // Every other brand gets groups of four with no space after index 15, so 16 digits
            // give "4111 1111 1111 1111" and 19 digits give "1234 5678 9012 3456789".
            default:
                StringBuilder sb2 = new StringBuilder();
                int index$iv2 = 0;
                for (char item$iv2 : $this$formatCardNumber.toCharArray()) {
                    int index2 = index$iv2;
                    index$iv2++;
                    char it2 = item$iv2;
                    sb2.append(it2);
                    if (index2 % 4 == 3 && index2 != 15) {
                        sb2.append(" ");
                    }
                }
                String stringBuilder2 = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuilder2, "formattedNumber.toString()");
                return stringBuilder2;
        }
    }

    /**
     * Returns the first brand, in CardBrand.values() order, that has a prefix the number starts
     * with (case-sensitive); where prefixes overlap the earlier-declared brand wins, and Unknown
     * comes back when nothing matches.
     */
    public static CardBrand getCardBrand(String $this$detectCardBrand) {
        Intrinsics.checkNotNullParameter($this$detectCardBrand, "cardNumber");
        for (CardBrand item$iv : CardBrand.values()) {
            // Brands whose prefix list is empty are skipped.
            if (!(item$iv.prefixes instanceof Collection) || !item$iv.prefixes.isEmpty()) {
                for (String pattern : (List<String>) item$iv.prefixes) {
                    if (StringsKt.startsWith($this$detectCardBrand, pattern, false)) {
                        return item$iv;
                    }
                }
            }
        }
        return CardBrand.Unknown;
    }

    /**
     * Expects MMyy digits such as "0825"; the string is cut into two-character chunks and a
     * non-numeric chunk becomes 0, which fails the range checks, so "ab25" returns false.
     */
    public static boolean isValidExpDate(String $this$isValidExpiry) {
        if (Build.VERSION.SDK_INT >= 26) {
            Intrinsics.checkNotNullParameter($this$isValidExpiry, "date");
            if ($this$isValidExpiry.length() < 4) {
                return false;
            }
            Iterable $this$map$iv = StringsKt.chunked($this$isValidExpiry, 2);
            Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            for (String it$iv$iv : (Iterable<String>) $this$map$iv) {
                Integer k = StringsKt.toIntOrNull(it$iv$iv);
                destination$iv$iv.add(Integer.valueOf(k == null ? 0 : k));
            }
            ArrayList parts = (ArrayList) destination$iv$iv;
            int month = ((Number) parts.get(0)).intValue();
            int year = ((Number) parts.get(1)).intValue();
            if (1 > month || month >= 13) {
                return false;
            }
            // Only years 01 to 50 pass; the "yy" pattern parses them as 2001 to 2050 and the month
            // must fall after December 2021, so "0825" is true and "1221" is false.
            if (1 <= year && year < 51) {
                return YearMonth.parse($this$isValidExpiry, DateTimeFormatter.ofPattern("MMyy")).isAfter(YearMonth.of(2021, 12));
            }
            return false;
        }
        // Below API 26 java.time is not used; the same month and year range checks run, and the
        // year field must exceed 21, the same cutoff at year level as the branch above.
        Intrinsics.checkNotNullParameter($this$isValidExpiry, "date");
        if ($this$isValidExpiry.length() < 4) {
            return false;
        }
        Iterable $this$map$iv2 = StringsKt.chunked($this$isValidExpiry, 2);
        Collection destination$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
        for (String it$iv$iv2 : (Iterable<String>) $this$map$iv2) {
            Integer k2 = StringsKt.toIntOrNull(it$iv$iv2);
            destination$iv$iv2.add(Integer.valueOf(k2 == null ? 0 : k2));
        }
        ArrayList parts2 = (ArrayList) destination$iv$iv2;
        int month2 = ((Number) parts2.get(0)).intValue();
        int year2 = ((Number) parts2.get(1)).intValue();
        if (1 <= month2 && month2 < 13) {
            if (1 <= year2 && year2 < 51) {
                String substring = $this$isValidExpiry.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Integer.parseInt(substring);
                String substring2 = $this$isValidExpiry.substring(2, 4);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                if (Integer.parseInt(substring2) > 21) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Maps the brands at ordinals 4, 5 and 6 to fixed integer ids; any other brand yields null, so
     * callers must treat null as no icon.
     */
    public static Integer getCardBrandIconId(CardBrand cardBrand) {
        Intrinsics.checkNotNullParameter(cardBrand, "cardBrand");
        switch (cardBrand.ordinal()) {
            case 4:
                return Integer.valueOf(2131231042);
            case 5:
                return Integer.valueOf(2131231032);
            case 6:
                return Integer.valueOf(2131231037);
            default:
                return null;
        }
    }

    /**
     * Masks the middle by input length: a 16-character number keeps its first six and last four,
     * "4111111111111111" becoming "411111******1111"; a 19-character string masks indices 7–8 and
     * 10–13, so "4111 1111 1111 1111" becomes "4111 11** **** 1111" with its spaces kept. Any
     * other length returns an empty string.
     */
    public static String cardMaskFormatCard(String $this$maskCardNumber) {
        Intrinsics.checkNotNullParameter($this$maskCardNumber, "<this>");
        StringBuilder sb = new StringBuilder();
        int index$iv = 0;
        if ($this$maskCardNumber.length() == 16) {
            for (char item$iv : $this$maskCardNumber.toCharArray()) {
                int index = index$iv;
                index$iv++;
                char it = item$iv;
                if (6 <= index && index < 12) {
                    sb.append('*');
                } else {
                    sb.append(it);
                }
            }
        } else if ($this$maskCardNumber.length() == 19) {
            for (char item$iv2 : $this$maskCardNumber.toCharArray()) {
                int index2 = index$iv;
                index$iv++;
                char it2 = item$iv2;
                if ((7 <= index2 && index2 < 9) || (10 <= index2 && index2 < 14)) {
                    sb.append('*');
                } else {
                    sb.append(it2);
                }
            }
        }
        String stringBuilder = sb.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder, "formattedNumber.toString()");
        return stringBuilder;
    }

    /**
     * Integer.parseInt throws NumberFormatException for empty or non-numeric input instead of
     * returning false; only 1 to 12 pass, and a leading zero as in "08" is accepted.
     */
    public static boolean isValidMonth(String $this$isValidMonth) {
        Intrinsics.checkNotNullParameter($this$isValidMonth, "month");
        int month = Integer.parseInt($this$isValidMonth);
        return 1 <= month && month < 13;
    }

    /**
     * Rejects any non-digit first, then runs the Luhn checksum, then requires a known brand whose
     * length field equals the string length; the checksum alone never makes a number valid.
     */
    public static boolean isValidCardNumber(String $this$isValidCardNumber) {
        Intrinsics.checkNotNullParameter($this$isValidCardNumber, "cardNumber");
        for (int i = 0; i < $this$isValidCardNumber.length(); i++) {
            if (!Character.isDigit($this$isValidCardNumber.charAt(i))) {
                return false;
            }
        }
        // Reversing puts the check digit at index 0, so every odd index is a digit to double.
        String $this$map$iv = StringsKt.reversed($this$isValidCardNumber).toString();
        Collection destination$iv$iv = new ArrayList($this$map$iv.length());
        for (int i2 = 0; i2 < $this$map$iv.length(); i2++) {
            char item$iv$iv = $this$map$iv.charAt(i2);
            Object valueOf = Integer.valueOf(Character.getNumericValue(item$iv$iv));
            destination$iv$iv.add(valueOf);
        }
        Iterable $this$mapIndexed$iv = (ArrayList) destination$iv$iv;
        Collection destination$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapIndexed$iv, 10));
        int index$iv$iv = 0;
        for (Object item$iv$iv2 : $this$mapIndexed$iv) {
            int index = index$iv$iv;
            index$iv$iv++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int it = ((Number) item$iv$iv2).intValue();
            Object valueOf2 = Integer.valueOf(index % 2 == 1 ? it * 2 : it);
            destination$iv$iv2.add(valueOf2);
        }
        Iterable $this$map$iv2 = (ArrayList) destination$iv$iv2;
        Collection destination$iv$iv3 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
        for (Number it2 : (Iterable<Number>) $this$map$iv2) {
            int it3 = it2.intValue();
            // A doubled value above 9 drops by 9, the same as adding its two digits: 8 doubled is
            // 16, which becomes 7.
            Object valueOf3 = Integer.valueOf(it3 > 9 ? it3 - 9 : it3);
            destination$iv$iv3.add(valueOf3);
        }
        ArrayList sum = (ArrayList) destination$iv$iv3;
        // For "4111111111111111" the reversed odd indices give seven 1s doubled to 2 and the 4
        // doubled to 8, and the even indices add eight 1s, so 14 + 8 + 8 = 30, a multiple of 10.
        boolean isNumberValid = CollectionsKt.sumOfInt(sum) % 10 == 0;
        CardBrand cardBrand = getCardBrand($this$isValidCardNumber);
        // A Luhn-valid number with no matching prefix, or with the wrong length for its brand,
        // still returns false.
        if (cardBrand != CardBrand.Unknown && $this$isValidCardNumber.length() == cardBrand.length) {
            return isNumberValid;
        }
        return false;
    }

    /**
     * Shows the digits grouped as formatCardNumber groups them for the brand; the cursor keeps to
     * the same digit.
     */
    public static VisualTransformation getCardNumberVisualTransformation(CardBrand cardBrand) {
        // Each call formats the current text, and the offset mappings below capture that same
        // digit string and brand.
        return text -> {
            String digits = text.getText();
            return new TransformedText(new AnnotatedString(formatCardNumber(digits, cardBrand), new ArrayList<>(), new ArrayList<>()),
                    new OffsetMapping() {
                        @Override
                        public int originalToTransformed(int offset) {
                            // Formats the digits before the cursor and takes the length, so for
                            // "41111" offset 4 maps to 5, past the space after the fourth digit,
                            // and offset 5 maps to 6.
                            return formatCardNumber(digits.substring(0, offset), cardBrand).length();
                        }

                        @Override
                        public int transformedToOriginal(int offset) {
                            String formatted = formatCardNumber(digits, cardBrand);
                            // Reformats the whole text and counts the non-space characters before
                            // the transformed offset: digits "41111" format to "4111 1", so offset
                            // 6 maps to 5 and offsets 4 and 5 both map to 4.
                            return formatted.substring(0, offset).replace(" ", "").length();
                        }
                    });
        };
    }
}
