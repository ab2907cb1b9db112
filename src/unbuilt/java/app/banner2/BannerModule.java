package app.banner2;

import app.ads.ConsentGate;
import app.callback.BaseExecutor;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import Hg.h_2;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.Continuation;

import jg.b_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class BannerModule implements Fh.a_2 {

    private final Lazy settingsLazy = LazyKt.lazy(Vh.a_2.a.b(), new rg.a_2() {
        @Override
        public final Object f() {
            Fh.a_2 component = BannerModule.this;
            Rh.b_2 scope = component instanceof Fh.b_2 ? ((Fh.b_2) component).z() : component.I().g().d();
            return scope.g(Reflection.getOrCreateKotlinClass(ConsentGate.class), null, null);
        }
    });

    private final Lazy storeLazy = LazyKt.lazy(Vh.a_2.a.b(), new rg.a_2() {
        @Override
        public final Object f() {
            Fh.a_2 component = BannerModule.this;
            Rh.b_2 scope = component instanceof Fh.b_2 ? ((Fh.b_2) component).z() : component.I().g().d();
            return scope.g(Reflection.getOrCreateKotlinClass(StoreFactory.class), null, null);
        }
    });

    private final ConsentGate getSettingsStoreInstance() {
        return (ConsentGate) settingsLazy.getValue();
    }

    private final StoreFactory getBannerStoreInstance() {
        return (StoreFactory) storeLazy.getValue();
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

        public static final Object dispatchSuspend(BannerDispatcher banner_dispatcher, boolean z, Continuation continuation) {
            return banner_dispatcher.runDispatch(z, continuation);
        }

        @Override
        public void a(Object o) {
            onAction((Unit) o);
        }

        public void onAction(Unit action) {
            Intrinsics.checkNotNullParameter(action, "action");
            buildPipeline();
        }

        private final Job buildPipeline() {
            return h_2.F(h_2.E(h_2.K(h_2.E(BannerModule.this.getSettingsStoreInstance().shouldShowAdFlow(), Dispatchers.getDefault()), new Function2() {
                @Override
                public Object s0(Object o, Object o1) {
                    return dispatchSuspend(BannerModule.BannerDispatcher.this,((Boolean) o).booleanValue(), (Continuation) o1);
                }
            }), Dispatchers.getMain()), e());
        }

        private final Object runDispatch(boolean z, Continuation continuation) {
            d(b_2.a(z));
            return Unit.INSTANCE;
        }
    }

    public static final class BannerStoreWrapper implements BannerFeature, E2.e_2 {

        private final E2.e_2 host;

        BannerStoreWrapper(final BannerModule moduleRef) {
            this.host = StoreFactory.b_2.a(
                    moduleRef.getBannerStoreInstance(),
                    "BannerStore",
                    false,
                    Boolean.FALSE,
                    new E2.d_2(new Unit[]{Unit.INSTANCE}),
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
            Intrinsics.checkNotNullParameter(observer, "observer");
            return host.b(observer);
        }

        @Override
        public void c() {
            host.c();
        }

        @Override
        public C2.a_2 d(C2.c_2 observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            return host.d(observer);
        }

        @Override
        public void g() {
            host.g();
        }

        public void dispatchIntent(Void intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            host.a(intent);
        }

        @Override
        public Boolean getState() {
            return (Boolean) host.getState();
        }
    }
}
