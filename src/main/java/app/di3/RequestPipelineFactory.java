/*
 * Builds the scoped NearbyLinesSaver from PrefsReader and NearbyLinesSettings; invoke is the
 * untyped entry Koin calls, and create is its typed body.
 */
package app.di3;

import app.prefs.PrefsReader;
import app.settings.NearbyLinesSaver;
import app.settings2.NearbyLinesSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RequestPipelineFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // NearbyLinesSettings is not declared in AppModuleKt's scope block; the cached saver is
        // the fourth argument ContextFactory passes to AppSettingsSaver.
        return new NearbyLinesSaver((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (NearbyLinesSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(NearbyLinesSettings.class), null, null));
    }
}
