/*
 * Koin factory for the OfflineSync singleton, built the same way as the stop-entry store: one
 * AppDatabase lookup, then a new OfflineSync around it.
 */
package app.di;

import app.sync.OfflineSync;
import app.sync3.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ClientDefinition implements Function2<Scope, ParametersHolder, OfflineSync> {
    @Override
    public OfflineSync invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the first OfflineSync request reaches this lookup; after that Koin returns the
        // cached instance without calling invoke again.
        AppDatabase db = (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new OfflineSync(db);
    }
}
