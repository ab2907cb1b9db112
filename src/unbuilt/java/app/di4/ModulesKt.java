package app.di4;

import Hh.d_2;
import Kh.g_2;
import org.koin.core.module.Module;
import Ph.c_2;
import Th.b_2;
import app.database2.DatabaseFactory;
import app.database2.DatabaseProvider;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single module built once at class load; every caller of getModule shares the same
 * instance.
 */
public abstract class ModulesKt {
    private static final Module module = b_2.b(false, (module) -> {
        createModule((Module) module);
        return Unit.INSTANCE;
    }, 1, null);

    // Declares DatabaseProvider as a singleton that is also bound as DatabaseFactory.
    private static final Unit createModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        // The factory must exist before the definition below, since the definition keeps it to
        // build DatabaseProvider when first requested.
        ServiceFactory serviceFactory = new ServiceFactory();
        c_2 scopeQualifier = Qh.c_2.e.a();
        d_2 kind = d_2.Singleton;
        List noSecondaryTypes = CollectionsKt.emptyList();
        Hh.b_2 definition = new Hh.b_2(scopeQualifier, Reflection.getOrCreateKotlinClass(DatabaseProvider.class), null, serviceFactory, kind, noSecondaryTypes);
        g_2 singleInstanceFactory = new g_2(definition);
        // Registers the factory before the secondary DatabaseFactory binding, which refers back to
        // this same factory.
        $this$module.g(singleInstanceFactory);
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }
        // Also binds DatabaseFactory to the one DatabaseProvider singleton, so asking for either
        // type yields the same object.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null), Reflection.getOrCreateKotlinClass(DatabaseFactory.class));
        return Unit.INSTANCE;
    }

    public static final Module getModule() {
        return module;
    }
}
