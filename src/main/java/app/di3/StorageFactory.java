/*
 * Holds two Koin definition functions. The outer class supplies the scoped
 * DataStoreSelectedCityMigration that AppModuleKt registers and that ServiceGraphFactory passes to
 * the resetter. The nested Startup builds a StartupInitializer from Context, PrefsReader and four
 * objects scoped in AppModuleKt. Each invoke casts Koin's scope and parameters and delegates to
 * create.
 */
package app.di3;
import android.content.Context;
import app.settings.AppSettingsSaver;
import app.coroutine.UserDataResetterWithImpl;
import app.country.CountrySync;
import app.maps.MapSettings;
import app.startup.StartupInitializer;

import app.coroutine.DataStoreSelectedCityMigration;
import app.prefs.PrefsReader;
import app.sync4.UserCityStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Scoped factory for DataStoreSelectedCityMigration, built from PrefsReader and UserCityStore.
 */
public final class StorageFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // UserCityStore is not declared in AppModuleKt's scope block; AppRootFactory requests the
        // same type for FavoritesLoader.
        return new DataStoreSelectedCityMigration((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (UserCityStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(UserCityStore.class), null, null));
    }

    /**
     * The second factory of this name (from StorageFactory.2): the scoped StartupInitializer.
     */
    public static final class Startup implements Function2 {
        public Startup() {
        }

        public final Object create(Scope $this$scoped, ParametersHolder it) {
            Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
            Intrinsics.checkNotNullParameter(it, "it");
            // Resolved in the AppModuleKt scope, this one lookup can build every definition of
            // that scope except FavoritesLoader, reusing any already cached: MapSettings with its
            // six repositories, CountrySync with its two syncs, AppSettingsSaver with its nine
            // savers, and the resetter with its five stores, 26 in all. Context is not declared in
            // that scope block.
            return new StartupInitializer((Context) $this$scoped.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (PrefsReader) $this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (MapSettings) $this$scoped.get(Reflection.getOrCreateKotlinClass(MapSettings.class), null, null), (CountrySync) $this$scoped.get(Reflection.getOrCreateKotlinClass(CountrySync.class), null, null), (AppSettingsSaver) $this$scoped.get(Reflection.getOrCreateKotlinClass(AppSettingsSaver.class), null, null), (UserDataResetterWithImpl) $this$scoped.get(Reflection.getOrCreateKotlinClass(UserDataResetterWithImpl.class), null, null));
        }

        @Override
        public Object invoke(Object scope, Object parameters) {
            return create((Scope) scope, (ParametersHolder) parameters);
        }
    }
}
