/*
 * Koin factory for the StopEntryStore singleton: on the first request it takes the AppDatabase
 * from the resolving scope and wraps it in a new store.
 */
package app.di;

import app.sync.StopEntryStore;
import app.sync3.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ApiDefinition implements Function2<Scope, ParametersHolder, StopEntryStore> {
    @Override
    public StopEntryStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unqualified lookup by class; if no AppDatabase definition is loaded, Koin throws here
        // and the store is never built.
        AppDatabase db = (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new StopEntryStore(db);
    }
}
