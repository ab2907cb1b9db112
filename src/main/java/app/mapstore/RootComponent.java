/*
 * Wires a store-backed root screen: a RootStore retained in the instance keeper, three child
 * components built on named child contexts, and a slot that holds at most one rating dialog. Store
 * labels flow through EventFunction into processEvent, which fills the slot, and the dialog's
 * submit and close send a Review action and then empty the slot. Resume and pause of the lifecycle
 * are forwarded to the store as actions, and the label subscription is disposed on destroy. The
 * ComponentContext getters delegate to the context passed in, so lifecycle, state and back
 * handling come from the parent.
 */
package app.mapstore;

import app.banner2.BannerComponent;
import app.callback.EmitCallback;
import app.content.ContentComponentImpl;
import app.map.MapBinder;
import app.map.MapComponent;
import app.model2.Source;
import app.rating.RatingComponent;
import app.viewmodel.StoreKt;
import app.widget.ComponentScreen;

import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;
import com.arkivanov.essenty.statekeeper.StateKeeper;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;
import com.arkivanov.decompose.ComponentContextFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;

import com.arkivanov.decompose.router.slot.ChildSlotFactoryKt;
import com.arkivanov.decompose.router.slot.SlotNavigation;
import com.arkivanov.decompose.router.slot.SlotNavigationKt;

import com.arkivanov.decompose.value.Value;


public final class RootComponent implements AppComponent, ComponentContext {

    private final ComponentContext context;
    private final RootStore store;
    private final SlotNavigation dispatcher;

    private final MapBinder mapComponent;
    private final Source bannerComponent;
    private final ComponentScreen contentComponent;
    private final Value component;


    public RootComponent(
            ComponentContext context,
            String url,
            Function0 onExit
    ) {
        this.context = context;
        // getOrCreate keys the store by RootStore's class in the instance keeper, so a recreated
        // component reuses the store already held there, and createStore runs only when none is
        // held yet.
        this.store = (RootStore) StoreKt.getOrCreate(this.getInstanceKeeper(), Reflection.getOrCreateKotlinClass(RootStore.class), RootComponent::createStore);
        this.dispatcher = SlotNavigationKt.SlotNavigation();

        // The Disposable is kept so the subscription can be ended when the lifecycle is destroyed;
        // without that the store would keep calling back into this component.
        final Disposable labelsBinding =
                store.labels(new EmitCallback(new EventFunction(this)));
        LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
            labelsBinding.dispose();
            return Unit.INSTANCE;
        });

        // Only onResume does work in this subscriber; the other callbacks fall back to the
        // interface's default bodies.
        getLifecycle().subscribe(new Lifecycle.Callbacks() {
            public void onResume() {
                store.accept(RootStore.Action.OnResume.INSTANCE);
            }

            public void onPause() {
                Lifecycle.Callbacks.DefaultImpls.onPause(this);
            }

            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }
        });
        // A second subscriber handles onPause, so together the two send OnResume and OnPause to
        // the store as the lifecycle moves.
        getLifecycle().subscribe(new Lifecycle.Callbacks() {
            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }

            public void onPause() {
                store.accept(RootStore.Action.OnPause.INSTANCE);
            }

            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }
        });

        // Each child gets a child context under its own key, which keeps its saved state and
        // retained instances apart from its siblings.
        this.mapComponent = new MapComponent(
                ComponentContextExtKt.childContext(this, "map", null)
        );
        this.bannerComponent = new BannerComponent(
                ComponentContextExtKt.childContext(this, "banner", null)
        );
        this.contentComponent = new ContentComponentImpl(
                ComponentContextExtKt.childContext(this, "content", null),
                url,
                onExit
        );
        // The slot starts empty because the initial configuration is null, saves no configuration
        // because the serializer is null, and leaves back presses alone. Its factory ignores the
        // configuration it is given and builds a new rating dialog each time.
        this.component = ChildSlotFactoryKt.childSlot(
                this,
                this.dispatcher,
                null,
                () -> null,
                "DefaultChildSlot",
                false,
                (unit, c) -> createDialogActions()
        );
    }

    /**
     * Submit reports Review(true) and close reports Review(false), and each sends its action
     * before dismissing the dialog.
     */
    private RatingComponent createDialogActions() {
        return new RatingComponent() {
            @Override
            public void submit() {
                store.accept(new RootStore.Action.Review(true));
                dismiss();
            }

            @Override
            public void close() {
                store.accept(new RootStore.Action.Review(false));
                dismiss();
            }

            @Override
            public void dismiss() {
                // NullResult maps the current configuration to null, which clears the slot and
                // removes the dialog child; NoOpAction ignores the completion callback.
                dispatcher.navigate(NullResult.INSTANCE, new NoOpAction());
            }
        };
    }

    /**
     * Only OpenReviewDialog is handled: it sets the slot configuration to Unit so the factory
     * creates the dialog, and any other event throws NoWhenBranchMatchedException.
     */
    private void processEvent(RootStore.Event event) {
        if (event instanceof RootStore.Event.OpenReviewDialog) {
            this.dispatcher.navigate(new ConstantResult(Unit.INSTANCE), new NoOpCallback());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static RootStore createStore() {
        return new ReviewStoreFactory().create();
    }

    @Override
    public StateKeeper getStateKeeper() {
        return this.context.getStateKeeper();
    }

    @Override
    public BackHandler getBackHandler() {
        return this.context.getBackHandler();
    }

    @Override
    public ComponentContextFactory<ComponentContext> getComponentContextFactory() {
        return this.context.getComponentContextFactory();
    }

    /**
     * Returns the slot's Value, so observers see the dialog child appear and disappear.
     */
    @Override
    public Value getHttpClient() {
        return this.component;
    }

    @Override
    public ComponentScreen getSession() {
        return this.contentComponent;
    }

    @Override
    public Source getSettings() {
        return this.bannerComponent;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.context.getLifecycle();
    }

    /**
     * Passes the string on to the content component as its title.
     */
    @Override
    public void saveToken(String url) {
        this.getSession().setTitle(url);
    }

    @Override
    public MapBinder getRouter() {
        return this.mapComponent;
    }

    @Override
    public InstanceKeeper getInstanceKeeper() {
        return this.context.getInstanceKeeper();
    }

    static final class NoOpAction implements Function2 {
        public void accept(Object o, Object o1) {
        }

        @Override
        public Object invoke(Object o, Object o1) {
            accept(o, o1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Transformer for SlotNavigation.navigate that always returns null, meaning no child.
     */
    static final class NullResult implements Function1 {

        public static final NullResult INSTANCE = new NullResult();

        @Override
        public final Object invoke(Object p1) {
            return null;
        }
    }

    /**
     * Transformer that ignores the current configuration and returns the one it was built with;
     * processEvent builds it with Unit.
     */
    static final class ConstantResult implements Function1 {

        final Object result;

        public ConstantResult(Object result) {
            this.result = result;
        }

        @Override
        public final Object invoke(Object p1) {
            return result;
        }
    }

    static final class NoOpCallback implements Function2 {
        public void accept(Object o, Object o1) {
        }

        @Override
        public Object invoke(Object o, Object o1) {
            accept(o, o1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Function reference to processEvent. invoke casts its argument to RootStore.Event and calls
     * processEvent on the enclosing component, so a label of any other type would fail the cast.
     */
    final class EventFunction extends FunctionReferenceImpl implements Function1 {

        EventFunction(Object o) {
            super(1, o, RootComponent.class, "processEvent", "processEvent(Lcom/fenlazo/shared/root/RootStore$Event;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            dispatch((RootStore.Event) p1);

            return Unit.INSTANCE;
        }

        public final void dispatch(RootStore.Event p0) {
            processEvent(p0);
        }
    }
}
