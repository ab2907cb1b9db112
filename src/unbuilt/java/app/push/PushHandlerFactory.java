package app.push;

import Oh.a_2;

import rg.p_2;

import sg.O_2;
import sg.t_2;

import app.sync4.TokenSync;
import app.sync4.UserCityStore;
import app.settings2.VehicleAnimationRepository;

/**
 * Builds the single PushHandler from four resolved dependencies; each lookup fails if its type was
 * never registered.
 */
public final class PushHandlerFactory implements p_2 {
    public PushHandlerFactory() {
    }

    public final Object create(final Rh.b_2 $this$single, final a_2 it) {
        t_2.h($this$single, "$this$single");
        t_2.h(it, "it");
        // Lookups run before any cast, so a missing registration fails here rather than as a
        // ClassCastException.
        Object managerObject = $this$single.g(O_2.b(CityManager.class), null, null);
        Object cityStoreObject = $this$single.g(O_2.b(UserCityStore.class), null, null);
        Object tokenObject = $this$single.g(O_2.b(TokenSync.class), null, null);
        VehicleAnimationRepository animationRepository = (VehicleAnimationRepository)$this$single.g(O_2.b(VehicleAnimationRepository.class), null, null);
        TokenSync tokenSync = (TokenSync)tokenObject;
        UserCityStore cityStore = (UserCityStore)cityStoreObject;
        CityManager manager = (CityManager)managerObject;
        return new PushHandler(manager, cityStore, tokenSync, animationRepository);
    }

    /**
     * Untyped entry point the container calls; it only casts and forwards to create.
     */
    @Override
    public Object s0(Object scope, Object parameters) {
        return create((Rh.b_2) scope, (a_2) parameters);
    }
}
