/*
 * Builds the scoped LanguageSaver from PrefsReader and LanguageSettings; invoke is the untyped
 * Function2 entry Koin calls, and create is its typed body.
 */
package app.di3;

import app.prefs.PrefsReader;
import app.settings.LanguageSaver;
import app.settings2.LanguageSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ClientSessionFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // The parameters holder is only null-checked; ContextFactory passes this same per-scope
        // LanguageSaver to AppSettingsSaver as its third argument.
        return new LanguageSaver((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (LanguageSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(LanguageSettings.class), null, null));
    }
}
