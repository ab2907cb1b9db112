package app.di4;

import Hh.d_2;
import Kh.g_2;
import Mh.a_2;
import Ph.c_2;
import Th.b_2;
import app.database2.DatabaseFactory;
import app.database2.DatabaseProvider;
import dg.L_2;
import eg.r_2;
import java.util.List;
import sg.O_2;
import sg.t_2;

/**
 * Holds a single module built once at class load; every caller of getModule shares the same
 * instance.
 */
public abstract class ModulesKt {
    private static final a_2 module = b_2.b(false, (module) -> {
        createModule((a_2) module);
        return L_2.a;
    }, 1, null);

    // Declares DatabaseProvider as a singleton that is also bound as DatabaseFactory.
    private static final L_2 createModule(a_2 $this$module) {
        t_2.h($this$module, "$this$module");

        // The factory must exist before the definition below, since the definition keeps it to
        // build DatabaseProvider when first requested.
        ServiceFactory serviceFactory = new ServiceFactory();
        c_2 scopeQualifier = Qh.c_2.e.a();
        d_2 kind = d_2.Singleton;
        List noSecondaryTypes = r_2.l();
        Hh.b_2 definition = new Hh.b_2(scopeQualifier, O_2.b(DatabaseProvider.class), null, serviceFactory, kind, noSecondaryTypes);
        g_2 singleInstanceFactory = new g_2(definition);
        // Registers the factory before the secondary DatabaseFactory binding, which refers back to
        // this same factory.
        $this$module.g(singleInstanceFactory);
        if ($this$module.e()) {
            $this$module.i(singleInstanceFactory);
        }
        // Also binds DatabaseFactory to the one DatabaseProvider singleton, so asking for either
        // type yields the same object.
        Th.a_2.a(Nh.a_2.a(new Hh.e_2($this$module, singleInstanceFactory), null), O_2.b(DatabaseFactory.class));
        return L_2.a;
    }

    public static final a_2 getModule() {
        return module;
    }
}
