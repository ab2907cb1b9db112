/*
 * Provides a shared slot transformer that maps any configuration to null, emptying the slot.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class LanguageDismissNull implements Function1 {
    public static final LanguageDismissNull INSTANCE = new LanguageDismissNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
