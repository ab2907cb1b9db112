/*
 * Koin factory for the CalendarRepository singleton: one unqualified AppDatabase lookup, then a
 * new CalendarRepository over it, created on the first request and cached afterwards.
 */
package app.di;

import app.sync.CalendarRepository;
import app.sync3.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class LoggerDefinition implements Function2<Scope, ParametersHolder, CalendarRepository> {
    @Override
    public CalendarRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the app.sync3 AppDatabase, the same class that StopEntryStore, OfflineSync and
        // SyncRepository ask for, so all of them resolve through one definition.
        AppDatabase db = (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new CalendarRepository(db);
    }
}
