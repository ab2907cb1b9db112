/*
 * Builds the scoped CountryLanguageSync from PrefsReader and SyncCountryLanguageStore; Koin calls
 * invoke, which narrows the scope and parameters and delegates to create.
 */
package app.di3;

import app.country.CountryLanguageSync;
import app.prefs.PrefsReader;
import storage.sync.SyncCountryLanguageStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoggerFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // SyncCountryLanguageStore is not declared in AppModuleKt's scope block; the cached result
        // is the second argument EventBusFactory passes to CountrySync.
        return new CountryLanguageSync((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (SyncCountryLanguageStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncCountryLanguageStore.class), null, null));
    }
}
