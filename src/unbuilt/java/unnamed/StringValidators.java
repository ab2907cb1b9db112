/*
 * Checks whether the whole string matches Android's built-in email address pattern. A null input
 * throws rather than returning false.
 */
package unnamed;

import android.util.Patterns;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringValidators {
    public static final boolean isValidEmail(String asValidEmail) {
        Intrinsics.checkNotNullParameter(asValidEmail, "<this>");
        return Patterns.EMAIL_ADDRESS.matcher(asValidEmail).matches();
    }
}
