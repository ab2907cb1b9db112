/*
 * Koin definition lambda that assembles the single PushHandler. create resolves CityManager,
 * UserCityStore, TokenSync and VehicleAnimationRepository from the calling scope by class, with no
 * qualifiers or parameters. It then passes them to the constructor in its declared order. invoke
 * only casts Koin's untyped arguments and delegates to create.
 */
package app.push;


import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.sync4.TokenSync;
import app.sync4.UserCityStore;
import app.settings2.VehicleAnimationRepository;

public final class PushHandlerFactory implements Function2 {
    public PushHandlerFactory() {
    }

    public final Object create(final Scope $this$single, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // CityManager is itself a singleton, so the handler emits into the same flow that other
        // holders of CityManager collect.
        Object managerObject = $this$single.get(Reflection.getOrCreateKotlinClass(CityManager.class), null, null);
        Object cityStoreObject = $this$single.get(Reflection.getOrCreateKotlinClass(UserCityStore.class), null, null);
        Object tokenObject = $this$single.get(Reflection.getOrCreateKotlinClass(TokenSync.class), null, null);
        VehicleAnimationRepository animationRepository = (VehicleAnimationRepository)$this$single.get(Reflection.getOrCreateKotlinClass(VehicleAnimationRepository.class), null, null);
        TokenSync tokenSync = (TokenSync)tokenObject;
        UserCityStore cityStore = (UserCityStore)cityStoreObject;
        CityManager manager = (CityManager)managerObject;
        // Argument order matters: the constructor takes the city store before the token sync.
        return new PushHandler(manager, cityStore, tokenSync, animationRepository);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
