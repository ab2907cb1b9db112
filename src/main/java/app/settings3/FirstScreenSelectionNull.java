/*
 * Provides a shared slot transformer that returns null, closing the first-screen picker after a
 * selection.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class FirstScreenSelectionNull implements Function1 {
    public static final FirstScreenSelectionNull INSTANCE = new FirstScreenSelectionNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
