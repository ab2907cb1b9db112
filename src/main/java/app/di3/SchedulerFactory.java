/*
 * Builds the scoped CountryTimeSync from PrefsReader and SyncCountryTimeStore; Koin calls invoke,
 * which casts its arguments and hands them to create.
 */
package app.di3;

import app.country.CountryTimeSync;
import app.prefs.PrefsReader;
import storage.sync.SyncCountryTimeStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SchedulerFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // The cached instance is the first argument EventBusFactory passes to CountrySync;
        // SyncCountryTimeStore is not declared in AppModuleKt's scope block.
        return new CountryTimeSync((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (SyncCountryTimeStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncCountryTimeStore.class), null, null));
    }
}
