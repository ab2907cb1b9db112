/*
 * Gathers the feature Koin modules into one module that is built once, when the class is
 * initialised; getModule returns that same instance every time. The module lambda only includes
 * other modules and declares nothing of its own.
 */
package app.features;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import app.di5.AppModule;
import app.load.RoutePlannerModule;
import app.stop.StopModule;
import offline.OfflineModule;
import alert.impl.AlertModule;

/**
 * Feature remotes over the network clients.
 */
public abstract class FeaturesModule {
    /**
     * false is Koin's createdAtStart flag, so nothing is created eagerly by default.
     */
    private static final Module module = ModuleDSLKt.module(false, given0 -> declareModule((Module) given0));

    /**
     * The cast of the lambda's argument is safe because Koin passes the module being built.
     */
    private static final Unit declareModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.includes(StopModule.getModule(), AppModule.getModule(), RoutePlannerModule.getModule(), OfflineModule.getModule(), AlertModule.getModule(), app.di.modules2.SessionModule.getModule(),
                app.paging.PagesModule.getPagesModule(), transit.insert.TransitInsertModule.INSTANCE.getModule(), app.transit.kyiv.TransitModule.getModule());
        $this$module.includes(cardlist.TransitOtherModule.getModule(), othercardimpl.TransitOtherModules.getModule());
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
