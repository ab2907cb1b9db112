/*
 * Koin definition function that resolves a Context from the scope and builds a ShortcutManager
 * around it; the parameters holder is only null-checked.
 */
package app.shortcuts;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ShortcutManagerFactory implements Function2 {
    public final Object createShortcutManager(Scope scopeInstance, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeInstance, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ShortcutManager((Context) scopeInstance.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Koin calls this with the scope and parameters; arguments of other types fail with
        // ClassCastException.
        return createShortcutManager((Scope) obj, (ParametersHolder) obj2);
    }
}
