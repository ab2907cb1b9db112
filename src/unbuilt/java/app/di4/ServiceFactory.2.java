package app.di4;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import app.database2.DatabaseProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import storage.sync.SyncCountryTimeStore;

/**
 * Builds a DatabaseProvider from the Context and SyncCountryTimeStore already held by the
 * container.
 */
public final class ServiceFactory implements Function2 {
    public final Object create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies must already be registered, or creating the provider fails at first
        // lookup.
        Context context = (Context) $this$single.g(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        SyncCountryTimeStore store = (SyncCountryTimeStore) $this$single.g(Reflection.getOrCreateKotlinClass(SyncCountryTimeStore.class), null, null);
        return new DatabaseProvider(context, store);
    }

    @Override
    public Object s0(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
