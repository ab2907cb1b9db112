package app.banner2;

import app.ads.ConsentGate;
import app.callback.BaseExecutor;

import E2.g_2;

import Eg.A0_2;
import Eg.e0_2;

import Hg.h_2;

import dg.L_2;
import dg.m_2;
import dg.n_2;

import hg.d_2;

import jg.b_2;

import rg.p_2;

import sg.O_2;
import sg.t_2;

public final class BannerModule implements Fh.a_2 {

    private final m_2 settingsLazy = n_2.a(Vh.a_2.a.b(), new rg.a_2() {
        @Override
        public final Object f() {
            Fh.a_2 component = BannerModule.this;
            Rh.b_2 scope = component instanceof Fh.b_2 ? ((Fh.b_2) component).z() : component.I().g().d();
            return scope.g(O_2.b(ConsentGate.class), null, null);
        }
    });

    private final m_2 storeLazy = n_2.a(Vh.a_2.a.b(), new rg.a_2() {
        @Override
        public final Object f() {
            Fh.a_2 component = BannerModule.this;
            Rh.b_2 scope = component instanceof Fh.b_2 ? ((Fh.b_2) component).z() : component.I().g().d();
            return scope.g(O_2.b(g_2.class), null, null);
        }
    });

    private final ConsentGate getSettingsStoreInstance() {
        return (ConsentGate) settingsLazy.getValue();
    }

    private final g_2 getBannerStoreInstance() {
        return (g_2) storeLazy.getValue();
    }

    @Override
    public Eh.a_2 I() {
        return Fh.a_2.a_3.a(this);
    }

    public final BannerFeature createBannerFeature() {
        return new BannerStoreWrapper(this);
    }

    final class BannerDispatcher extends BaseExecutor {

        public BannerDispatcher() {
            super(null, 1, null);
        }

        public static final Object dispatchSuspend(BannerDispatcher banner_dispatcher, boolean z, d_2 continuation) {
            return banner_dispatcher.runDispatch(z, continuation);
        }

        @Override
        public void a(Object o) {
            onAction((L_2) o);
        }

        public void onAction(L_2 action) {
            t_2.h(action, "action");
            buildPipeline();
        }

        private final A0_2 buildPipeline() {
            return h_2.F(h_2.E(h_2.K(h_2.E(BannerModule.this.getSettingsStoreInstance().shouldShowAdFlow(), e0_2.a()), new p_2() {
                @Override
                public Object s0(Object o, Object o1) {
                    return dispatchSuspend(BannerModule.BannerDispatcher.this,((Boolean) o).booleanValue(), (d_2) o1);
                }
            }), e0_2.c()), e());
        }

        private final Object runDispatch(boolean z, d_2 continuation) {
            d(b_2.a(z));
            return L_2.a;
        }
    }

    public static final class BannerStoreWrapper implements BannerFeature, E2.e_2 {

        private final E2.e_2 host;

        BannerStoreWrapper(final BannerModule moduleRef) {
            this.host = g_2.b_2.a(
                    moduleRef.getBannerStoreInstance(),
                    "BannerStore",
                    false,
                    Boolean.FALSE,
                    new E2.d_2(new L_2[]{L_2.a}),
                    new rg.a_2() {
                        @Override
                        public final BannerDispatcher f() {
                            return moduleRef.new BannerDispatcher();
                        }
                    },
                    (given0, given1) -> f((boolean) given0, (boolean) given1),
                    2,
                    null
            );
        }

        // The latest message becomes the new state.
        private static final boolean f(boolean z, boolean z1) {
            return z1;
        }

        @Override
        public void a(Object o) {
            dispatchIntent((Void) o);
        }

        @Override
        public C2.a_2 b(C2.c_2 observer) {
            t_2.h(observer, "observer");
            return host.b(observer);
        }

        @Override
        public void c() {
            host.c();
        }

        @Override
        public C2.a_2 d(C2.c_2 observer) {
            t_2.h(observer, "observer");
            return host.d(observer);
        }

        @Override
        public void g() {
            host.g();
        }

        public void dispatchIntent(Void intent) {
            t_2.h(intent, "intent");
            host.a(intent);
        }

        @Override
        public Boolean getState() {
            return (Boolean) host.getState();
        }
    }
}
