/*
 * Builds the scoped ThemeSaver from PrefsReader and ThemeRepository; invoke narrows Koin's two
 * untyped arguments and delegates to create.
 */
package app.di3;

import app.prefs.PrefsReader;
import app.settings.ThemeSaver;
import app.theme.ThemeRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ConfigSourceFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // Lookups use no qualifier and no parameters; AppSettingsSaver gets this cached instance
        // as its second constructor argument via ContextFactory.
        return new ThemeSaver((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (ThemeRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, null));
    }
}
