package app.mapstore;

import app.banner2.BannerComponent;
import app.callback.EmitCallback;
import app.content.ContentComponentImpl;
import app.map.MapBinder;
import app.map.MapComponent;
import app.model2.Source;
import app.mapstore.DialogActions;
import app.viewmodel.StoreKt;
import app.widget.ComponentScreen;

import com.arkivanov.essenty.lifecycle.d_2;

import com.arkivanov.decompose.ComponentContext;
import i2.e_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;

import s2.l_2;
import s2.o_2;
import s2.p_2;

import com.arkivanov.decompose.value.Value;

import app.retained.c_2;

import app.zip.h_2;

/**
 * Root of the screen tree; it delegates every ComponentContext member to the wrapped context and
 * owns the map, banner, content and dialog children.
 */
public final class RootComponent implements AppComponent, ComponentContext {

    private final ComponentContext context;
    private final RootStore store;
    private final o_2 dispatcher;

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
        // The store is fetched from the retained holder, so createStore runs only when none exists
        // yet and the store outlives configuration changes.
        this.store = StoreKt.getOrCreate(this.v(), Reflection.getOrCreateKotlinClass(RootStore.class), RootComponent::createStore);
        this.dispatcher = p_2.a();

        // Store events reach processEvent through this binding; an event type it does not handle
        // throws.
        store.bind(new EmitCallback(new EventFunction(this)));

        // Only onResume is overridden here; every other callback forwards to the interface
        // defaults.
        getLifecycle().c(new d_2.a_2() {
            public void onResume() {
                store.dispatch(RootStore.Action.OnResume.INSTANCE);
            }

            public void onPause() {
                d_2.a_2.a_3.c(this);
            }

            public void onDestroy() {
                d_2.a_2.a_3.b(this);
            }

            public void a() {
                d_2.a_2.a_3.a(this);
            }

            public void Q() {
                d_2.a_2.a_3.e(this);
            }

            public void N() {
                d_2.a_2.a_3.f(this);
            }
        });
        // A second observer carries onPause, so resume and pause are each sent to the store by
        // separate callbacks.
        getLifecycle().c(new d_2.a_2() {
            public void onResume() {
                d_2.a_2.a_3.d(this);
            }

            public void onPause() {
                store.dispatch(RootStore.Action.OnPause.INSTANCE);
            }

            public void onDestroy() {
                d_2.a_2.a_3.b(this);
            }

            public void a() {
                d_2.a_2.a_3.a(this);
            }

            public void Q() {
                d_2.a_2.a_3.e(this);
            }

            public void N() {
                d_2.a_2.a_3.f(this);
            }
        });

        // Each child gets its own keyed child context; the keys "map", "banner" and "content" must
        // stay unique within this component.
        this.mapComponent = new MapComponent(
                i2.d_2.b(this, "map", null, 2, null)
        );
        this.bannerComponent = new BannerComponent(
                i2.d_2.b(this, "banner", null, 2, null)
        );
        this.contentComponent = new ContentComponentImpl(
                i2.d_2.b(this, "content", null, 2, null),
                url,
                onExit
        );
        // The dialog slot is driven by the dispatcher; each time it is shown, the factory builds a
        // fresh DialogActions.
        this.component = l_2.m(
                this,
                this.dispatcher,
                null,
                null,
                null,
                false,
                (unit, c) -> createDialogActions(),
                28,
                null
        );
    }

    private DialogActions createDialogActions() {
        return new DialogActions() {
            @Override
            public void openStore() {
                // Both choices report a Review action before closing, so the store learns the
                // outcome before the dialog goes away.
                store.dispatch(new RootStore.Action.Review(true));
                dismiss();
            }

            @Override
            public void close() {
                store.dispatch(new RootStore.Action.Review(false));
                dismiss();
            }

            @Override
            public void dismiss() {
                // Sending a null result through the dispatcher clears the dialog slot.
                dispatcher.a(NullResult.INSTANCE, new NoOpAction());
            }
        };
    }

    /**
     * OpenReviewDialog is the only event handled; activating with Unit shows the dialog.
     */
    private void processEvent(RootStore.Event event) {
        if (event instanceof RootStore.Event.OpenReviewDialog) {
            this.dispatcher.a(new ConstantResult(Unit.INSTANCE), new NoOpCallback());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Called only by the retained-store lookup when no store is retained yet.
     */
    private static RootStore createStore() {
        return new ReviewStoreFactory().create();
    }

    @Override
    public h_2 A() {
        return this.context.A();
    }

    @Override
    public w2.g_2 D() {
        return this.context.D();
    }

    @Override
    public e_2 H() {
        return this.context.H();
    }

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
    public d_2 getLifecycle() {
        return this.context.getLifecycle();
    }

    /**
     * Stores the value as the session title, not as a credential.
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
    public c_2 v() {
        return this.context.v();
    }

    /**
     * Callback that ignores both arguments and always returns Unit.
     */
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
     * Always yields null whatever the input; used to clear the slot.
     */
    static final class NullResult implements Function1 {

        public static final NullResult INSTANCE = new NullResult();

        @Override
        public final Object invoke(Object p1) {
            return null;
        }
    }

    /**
     * Always returns the value given at construction, ignoring the input.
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
     * Function reference that forwards each store event to processEvent of the bound component.
     */
    final class EventFunction extends FunctionReferenceImpl implements Function1 {

        EventFunction(Object o) {
            // The name and signature strings only describe the reference; calls go through
            // dispatch, not lookup.
            super(1, o, RootComponent.class, "processEvent", "processEvent(Lcom/fenlazo/shared/root/RootStore$Event;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            // Any non-Event argument fails here with ClassCastException.
            dispatch((RootStore.Event) p1);

            return Unit.INSTANCE;
        }

        public final void dispatch(RootStore.Event p0) {
            processEvent(p0);
        }
    }
}
