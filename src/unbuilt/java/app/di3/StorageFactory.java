package app.di3;

import app.coroutine.CityMigration;
import app.prefs.PrefsReader;
import app.sync4.UserCityStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Scoped factory for CityMigration, built from PrefsReader and UserCityStore.
 */
public final class StorageFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    /**
     * UserCityStore is also injected into FavoritesLoader.
     */
    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        return new CityMigration((PrefsReader)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null), (UserCityStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(UserCityStore.class), null, null));
    }
}
