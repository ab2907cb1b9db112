/*
 * Builds the FavoritesLoader that AppModuleKt registers as scoped, so one loader exists per scope
 * and is created on its first lookup. Koin calls invoke, which narrows the two arguments and
 * delegates to create; create fetches ten collaborators by type from the same scope and passes
 * them in constructor order.
 */
package app.di3;

import app.prefs.PrefsProvider;
import app.location.LocationManager;
import app.settings2.ScreenSettingsStore;
import app.sync3.PageRepository;
import app.sync3.SyncLocalRepository;
import app.sync3.SyncRepository2;
import app.sync3.SyncRepository3;
import app.sync3.SyncStore;
import app.sync4.UserCityStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import permission.PermissionChecker;

public final class AppRootFactory implements Function2
{
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.create((Scope)o, (ParametersHolder)o2);
    }

    public final Object create(final Scope $this$scoped, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter((Object)$this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter((Object)it, "it");
        // Arguments resolve left to right. None of the ten types is declared in AppModuleKt's
        // scope block, so each has to resolve from elsewhere in Koin. A missing one makes get
        // throw before the constructor runs, and nothing is cached for FavoritesLoader.
        return new FavoritesLoader((SyncLocalRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncLocalRepository.class), null, null), (SyncRepository3)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncRepository3.class), null, null), (SyncStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncStore.class), null, null), (PageRepository)$this$scoped.get(Reflection.getOrCreateKotlinClass(PageRepository.class), null, null), (LocationManager)$this$scoped.get(Reflection.getOrCreateKotlinClass(LocationManager.class), null, null), (UserCityStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(UserCityStore.class), null, null), (SyncRepository2)$this$scoped.get(Reflection.getOrCreateKotlinClass(SyncRepository2.class), null, null), (PrefsProvider)$this$scoped.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null), (PermissionChecker)$this$scoped.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null), (ScreenSettingsStore)$this$scoped.get(Reflection.getOrCreateKotlinClass(ScreenSettingsStore.class), null, null));
    }
}
