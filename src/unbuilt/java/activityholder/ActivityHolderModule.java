package activityholder;

import Hh.d_2;
import Hh.e_2;

import Kh.g_2;

import Th.b_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityHolderModule {

    /**
     * Module built once at class load and shared by every caller of getModule.
     */
    private static final Mh.a_2 module = b_2.b(false, declaration -> declareModule((Mh.a_2) declaration),
            1, null);

    private static final Unit declareModule(Mh.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Singleton definition, so the whole app shares one ActivityHolder.
        rg.p_2 factory = new rg.p_2() {
            @Override
            public Object s0(Object scope, Object parameters) {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ActivityHolder();
            }
        };
        Ph.c_2 qualifier = Qh.c_2.e.a();
        d_2 kind = d_2.Singleton;
        // Registered under its own type only, with no secondary types.
        List secondaryTypes = CollectionsKt.emptyList();
        Hh.b_2 definition = new Hh.b_2(qualifier, Reflection.getOrCreateKotlinClass(ActivityHolder.class), null, factory, kind, secondaryTypes);
        g_2 instanceFactory = new g_2(definition);
        $this$module.g(instanceFactory);
        // Registered a second time when the module's e() flag is set.
        if ($this$module.e()) {
            $this$module.i(instanceFactory);
        }
        Nh.a_2.a(new e_2($this$module, instanceFactory), null);
        return Unit.INSTANCE;
    }

    public static final Mh.a_2 getModule() {
        return module;
    }
}
