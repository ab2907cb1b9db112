/*
 * Provides a shared slot transformer that returns null, closing the language picker after a
 * choice.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class LanguageSelectionNull implements Function1 {
    public static final LanguageSelectionNull INSTANCE = new LanguageSelectionNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
