/*
 * Builds the scoped CountrySync from CountryTimeSync and CountryLanguageSync; invoke casts Koin's
 * arguments and delegates to create.
 */
package app.di3;

import app.country.CountryLanguageSync;
import app.country.CountrySync;
import app.country.CountryTimeSync;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EventBusFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // It takes no PrefsReader. Both arguments are scoped in AppModuleKt, so the first
        // CountrySync lookup also builds them through SchedulerFactory and LoggerFactory if they
        // are not yet cached.
        return new CountrySync((CountryTimeSync)$this$scoped.get(Reflection.getOrCreateKotlinClass(CountryTimeSync.class), null, null), (CountryLanguageSync)$this$scoped.get(Reflection.getOrCreateKotlinClass(CountryLanguageSync.class), null, null));
    }
}
