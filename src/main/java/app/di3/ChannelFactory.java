/*
 * Builds the scoped TimeFormatSetup from PrefsReader and TimeFormatRepository; Koin enters through
 * invoke, which casts its two arguments and delegates to create.
 */
package app.di3;

import app.prefs.PrefsReader;
import app.settings.TimeFormatSetup;
import app.settings2.TimeFormatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ChannelFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // Neither dependency is declared in AppModuleKt's scope block; the cached result is the
        // seventh argument ContextFactory passes to AppSettingsSaver.
        return new TimeFormatSetup((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (TimeFormatRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(TimeFormatRepository.class), null, null));
    }
}
