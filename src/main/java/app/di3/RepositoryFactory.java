/*
 * Holds two Koin definition functions with the same shape. The outer class builds
 * PoiSettingRepository from PrefsReader and PoiSettings, and AppModuleKt registers it as scoped;
 * the nested ReviewCount builds VerifyUserCountImpl from PrefsReader and LaunchCountStore. In each
 * one, invoke casts Koin's scope and parameters, and create resolves both dependencies by type
 * with no qualifier.
 */
package app.di3;
import app.coroutine.VerifyUserCountImpl;
import app.sync4.LaunchCountStore;

import app.maps.PoiSettingRepository;
import app.prefs.PrefsReader;
import app.mapsettings.PoiSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RepositoryFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // The cached repository is the first argument MapSettingsFactory passes to MapSettings.
        return new PoiSettingRepository((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (PoiSettings)$this$scoped.get(Reflection.getOrCreateKotlinClass(PoiSettings.class), null, null));
    }

    /**
     * The second factory of this name (from RepositoryFactory.2): the scoped VerifyUserCountImpl.
     */
    public static final class ReviewCount implements Function2 {
        public ReviewCount() {
        }

        public final Object create(Scope $this$scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // Neither LaunchCountStore nor VerifyUserCountImpl appears in AppModuleKt's scope
            // block, so both dependencies resolve from whatever scope this function is registered
            // under.
            return new VerifyUserCountImpl((PrefsReader) $this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (LaunchCountStore) $this$scoped.get(Reflection.getOrCreateKotlinClass(LaunchCountStore.class), null, null));
        }

        @Override
        public Object invoke(Object scope, Object parameters) {
            // Same bridge as the outer invoke: scope first, parameters second.
            return create((Scope) scope, (ParametersHolder) parameters);
        }
    }
}
