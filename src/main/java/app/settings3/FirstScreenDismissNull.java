/*
 * Provides a shared slot transformer that returns null for any input, emptying the slot on
 * dismissal.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class FirstScreenDismissNull implements Function1 {
    public static final FirstScreenDismissNull INSTANCE = new FirstScreenDismissNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
