package text.collation;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class NaturalOrderComparator implements Comparator<String> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {

    }

    private final char charOrNull(String str, int i) {
        if (i >= str.length()) {
            return '\u0000';
        }
        return str.charAt(i);
    }

    // Compares two digit runs: the longer run is greater; for equal lengths the first differing digit decides.
    private final int compareDigitRuns(String str, String str2) {
        char charB;
        int bias = 0;
        int indexB = 0;
        int indexA = 0;
        while (true) {
            char charA = charOrNull(str, indexA);
            charB = charOrNull(str2, indexB);
            if (!Character.isDigit(charA) && !Character.isDigit(charB)) {
                return bias;
            }
            if (!Character.isDigit(charA)) {
                return -1;
            }
            if (!Character.isDigit(charB)) {
                return 1;
            }
            if (charA == 0 && charB == 0) {
                return bias;
            }
            if (bias == 0) {
                if (Intrinsics.compare(charA, charB) < 0) {
                    bias = -1;
                } else if (Intrinsics.compare(charA, charB) > 0) {
                    bias = 1;
                }
            }
            indexA++;
            indexB++;
        }
    }

    // Skips whitespace and leading zeros, compares digit runs numerically and other characters one by one.
    public int compareNatural(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "a");
        Intrinsics.checkNotNullParameter(str2, "b");
        int indexA = 0;
        int indexB = 0;
        while (true) {
            char charA = charOrNull(str, indexA);
            char charB = charOrNull(str2, indexB);
            int leadingZerosA = 0;
            while (CharsKt.isWhitespace(charA) || charA == '0') {
                if (charA == '0') {
                    leadingZerosA++;
                } else {
                    leadingZerosA = 0;
                }
                indexA++;
                charA = charOrNull(str, indexA);
            }
            int leadingZerosB = 0;
            while (CharsKt.isWhitespace(charB) || charB == '0') {
                if (charB == '0') {
                    leadingZerosB++;
                } else {
                    leadingZerosB = 0;
                }
                indexB++;
                charB = charOrNull(str2, indexB);
            }
            if (Character.isDigit(charA) && Character.isDigit(charB)) {
                String strSubstring = str.substring(indexA);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                String strSubstring2 = str2.substring(indexB);
                Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                int result = compareDigitRuns(strSubstring, strSubstring2);
                if (result != 0) {
                    return result;
                }
            }
            if (charA == 0 && charB == 0) {
                return leadingZerosA - leadingZerosB;
            }
            if (Intrinsics.compare(charA, charB) < 0) {
                return -1;
            }
            if (Intrinsics.compare(charA, charB) > 0) {
                return 1;
            }
            indexA++;
            indexB++;
        }
    }

    @Override
    public int compare(String s1, String s2) {
        return compareNatural(s1, s2);
    }
}
