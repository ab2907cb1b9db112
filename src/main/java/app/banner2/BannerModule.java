/*
 * Exposes a banner store built by a Koin-supplied StoreFactory with initial state false. Its
 * bootstrapper sends one Unit action, and the executor answers it by collecting
 * ConsentGate.shouldShowAdFlow and dispatching each Boolean as a message. The reducer makes that
 * message the new state. ConsentGate and StoreFactory are fetched from Koin on first use, so both
 * must be registered by then.
 */
package app.banner2;

import app.ads.ConsentGate;

import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.mvikotlin.core.rx.Observer;
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper;
import com.arkivanov.mvikotlin.core.store.Store;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import org.koin.mp.KoinPlatformTools;

/**
 * Builds the banner store: its state is whether the ad banner may be shown (ads ready and not
 * bought off), following ConsentGate.
 */
public final class BannerModule implements KoinComponent {

    /**
     * Resolves ConsentGate once, on first read. It uses this component's own scope if it has one,
     * else Koin's root scope, and later reads reuse that instance.
     */
    private final Lazy settingsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new Function0() {
        @Override
        public final Object invoke() {
            KoinComponent component = BannerModule.this;
            Scope scope = component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope();
            return scope.get(Reflection.getOrCreateKotlinClass(ConsentGate.class), null, null);
        }
    });

    /**
     * Same lookup as settingsLazy, for the StoreFactory that builds each banner store.
     */
    private final Lazy storeLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new Function0() {
        @Override
        public final Object invoke() {
            KoinComponent component = BannerModule.this;
            Scope scope = component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope();
            return scope.get(Reflection.getOrCreateKotlinClass(StoreFactory.class), null, null);
        }
    });

    private final ConsentGate getSettingsStoreInstance() {
        return (ConsentGate) settingsLazy.getValue();
    }

    private final StoreFactory getBannerStoreInstance() {
        return (StoreFactory) storeLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Each call builds a fresh store with its own executor and flow collection. Disposing that
     * store cancels its collection.
     */
    public final BannerFeature createBannerFeature() {
        return new BannerStoreWrapper(this);
    }

    /**
     * Executor with intent Unit, action Unit, state Boolean, message Boolean and label Unit. Its
     * scope runs on the main dispatcher.
     */
    final class BannerDispatcher extends CoroutineExecutor<Unit, Unit, Boolean, Boolean, Unit> {

        public BannerDispatcher() {
            super(Dispatchers.getMain());
        }

        /**
         * Static bridge that lets the flow lambda below call the private runDispatch.
         */
        public static final Object dispatchSuspend(BannerDispatcher banner_dispatcher, boolean z, Continuation continuation) {
            return banner_dispatcher.runDispatch(z, continuation);
        }

        @Override
        public void executeAction(Unit action) {
            onAction(action);
        }

        /**
         * Every action starts another collection. The bootstrapper sends a single Unit, so there
         * is one collection per store.
         */
        public void onAction(Unit action) {
            Intrinsics.checkNotNullParameter(action, "action");
            buildPipeline();
        }

        private final Job buildPipeline() {
            // The ConsentGate flow runs on Dispatchers.Default, and the outer flowOn moves the
            // onEach dispatch to Main. launchIn ties the job to the executor's scope. For
            // emissions true then false, the state goes false, true, false.
            return FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(FlowKt.flowOn(BannerModule.this.getSettingsStoreInstance().shouldShowAdFlow(), Dispatchers.getDefault()), new Function2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    return dispatchSuspend(BannerModule.BannerDispatcher.this, ((Boolean) o).booleanValue(), (Continuation) o1);
                }
            }), Dispatchers.getMain()), getScope());
        }

        /**
         * Dispatches synchronously and returns Unit without suspending, so the flow moves on once
         * the reducer has run.
         */
        private final Object runDispatch(boolean z, Continuation continuation) {
            dispatch(Boolean.valueOf(z));
            return Unit.INSTANCE;
        }
    }

    public static final class BannerStoreWrapper implements BannerFeature {

        private final Store<Unit, Boolean, Unit> host;

        BannerStoreWrapper(final BannerModule moduleRef) {
            // The arguments are the store name, true for autoInit so the bootstrapper runs at
            // creation, and initial state false so the banner stays hidden until the first
            // emission. Then come the one-action bootstrapper, the executor factory and the
            // reducer.
            this.host = moduleRef.getBannerStoreInstance().create(
                    "BannerStore",
                    true,
                    Boolean.FALSE,
                    new SimpleBootstrapper(new Unit[]{Unit.INSTANCE}),
                    new Function0() {
                        @Override
                        public final BannerDispatcher invoke() {
                            // BannerDispatcher is an inner class, so it is created through
                            // moduleRef to reach that module's ConsentGate.
                            return moduleRef.new BannerDispatcher();
                        }
                    },
                    (given0, given1) -> f((Boolean) given0, (Boolean) given1)
            );
        }

        // The latest message becomes the new state.
        private static final Boolean f(Boolean z, Boolean z1) {
            return z1;
        }

        @Override
        public void accept(Unit intent) {
            // This check and the observer checks reject null before the wrapped store sees it.
            // Every other member simply delegates.
            Intrinsics.checkNotNullParameter(intent, "intent");
            host.accept(intent);
        }

        @Override
        public Disposable labels(Observer<? super Unit> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            return host.labels(observer);
        }

        @Override
        public void init() {
            host.init();
        }

        @Override
        public Disposable states(Observer<? super Boolean> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            return host.states(observer);
        }

        @Override
        public void dispose() {
            host.dispose();
        }

        @Override
        public boolean isDisposed() {
            return host.isDisposed();
        }

        @Override
        public Boolean getState() {
            return host.getState();
        }
    }
}
