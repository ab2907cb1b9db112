/*
 * Builds one stop screen from three stores held in the instance keeper, plus a header child and a
 * content child that share those stores. Store labels travel through EventFunction to handleEvent,
 * which turns the OpenCompile event into a call to openCompile. The label binding is disposed when
 * the lifecycle is destroyed. Each pause clears the alert and remote stores, and each resume asks
 * them to collect and refresh again. The fixed tag, the header and the content are exposed through
 * the ScreenComponent getters.
 */
package app.stop;

import kotlinx.coroutines.flow.Flow;

import app.callback.EmitCallback;
import app.component.ComponentBase;
import app.header.ScreenHeader;
import app.screen.ScreenComponent;
import app.stop.content.StopContentComponent;
import app.stop.header.StopHeaderComponent;
import app.stop.remote.StopRemoteStore;
import app.stop.remote.StopRemoteStoreFactory;
import app.transit2.ScreenController;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import stop.alert.StopAlertStoreFactory;
import stop.alert.StopAlertStore;

public final class StopComponent extends ComponentBase implements ScreenComponent {

    private final String tag;
    private final ScreenController content;
    private final ScreenHeader header;
    /**
     * Read only when the stores are first built; direction is also passed on to the content child.
     */
    private final int routeId;
    private final int direction;
    private final Function0 onBack;
    private final Function0 openMenu;
    private final Function0 openCompile;
    private final Function1 openRoute;
    private final Function3 openCalendar;
    /**
     * Not null-checked, unlike the callbacks; null is allowed and is passed unchanged to the
     * content child.
     */
    private final Flow extraHandler;
    private final StopStore store;
    /**
     * Built from routeId alone, while the other two stores also take direction.
     */
    private final StopAlertStore routeStore;
    private final StopRemoteStore actionStore;

    public StopComponent(ComponentContext context, int routeId, int direction,
                         Function0 onBack, Function0 openMenu,
                         Function0 openCompile, Function1 openRoute,
                         Function3 openCalendar, Flow extraHandler) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(openMenu, "openMenu");
        Intrinsics.checkNotNullParameter(openCompile, "openCompile");
        Intrinsics.checkNotNullParameter(openRoute, "openRoute");
        Intrinsics.checkNotNullParameter(openCalendar, "openCalendar");

        // These assignments must come before the store lookups, because the factory lambdas below
        // read routeId and direction from the fields.
        this.routeId = routeId;
        this.direction = direction;
        this.onBack = onBack;
        this.openMenu = openMenu;
        this.openCompile = openCompile;
        this.openRoute = openRoute;
        this.openCalendar = openCalendar;
        this.extraHandler = extraHandler;

        // getStore returns the store already kept under this type, or runs the lambda once to
        // build it. When the component is recreated with the same instance keeper, the old store
        // is reused and the new routeId and direction are not applied to it.
        this.store = (StopStore) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(StopStore.class), () -> createStopStore(this));
        this.routeStore = (StopAlertStore) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(StopAlertStore.class), () -> createRouteStore(this));
        this.actionStore = (StopRemoteStore) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(StopRemoteStore.class), () -> createActionStore(this));

        // Store labels reach processEvent through the EventFunction wrapped in EmitCallback; the
        // returned Disposable is the only handle on that subscription.
        final Disposable labelsBinding =
                store.labels(new EmitCallback(new EventFunction(this)));
        // Disposing on destroy stops labels reaching a destroyed component, while the store itself
        // stays in the keeper.
        LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
            labelsBinding.dispose();
            return Unit.INSTANCE;
        });

        var resumeLifecycle = getLifecycle();
        // Only onResume does work here; the other callbacks forward to the interface defaults.
        resumeLifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override public void onStop() { Lifecycle.Callbacks.DefaultImpls.onStop(this); }
            @Override public void onStart() { Lifecycle.Callbacks.DefaultImpls.onStart(this); }
            @Override public void onCreate() { Lifecycle.Callbacks.DefaultImpls.onCreate(this); }
            @Override public void onResume() {
                if (false) resumeLifecycle.unsubscribe(this);
                // Runs on every resume, not only the first, so the side stores restart collection
                // each time the screen returns.
                handleResume(StopComponent.this);
            }
            @Override public void onPause() { Lifecycle.Callbacks.DefaultImpls.onPause(this); }
            @Override public void onDestroy() { Lifecycle.Callbacks.DefaultImpls.onDestroy(this); }
        });

        var pauseLifecycle = getLifecycle();
        pauseLifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override public void onStop() { Lifecycle.Callbacks.DefaultImpls.onStop(this); }
            @Override public void onStart() { Lifecycle.Callbacks.DefaultImpls.onStart(this); }
            @Override public void onCreate() { Lifecycle.Callbacks.DefaultImpls.onCreate(this); }
            @Override public void onPause() {
                if (false) pauseLifecycle.unsubscribe(this);
                // Runs on every pause, so a hidden screen leaves the alert and remote stores
                // cleared.
                handlePause(StopComponent.this);
            }
            @Override public void onResume() { Lifecycle.Callbacks.DefaultImpls.onResume(this); }
            @Override public void onDestroy() { Lifecycle.Callbacks.DefaultImpls.onDestroy(this); }
        });

        this.tag = "stop";
        // The header receives openMenu, onBack, the stop store and the remote store, but not the
        // alert store.
        StopHeaderComponent headerComponent = new StopHeaderComponent(
                ComponentContextExtKt.childContext(this, "header", null),
                openMenu, onBack, store, actionStore);

        this.header = headerComponent;
        // The content receives direction, openRoute, openCalendar, all three stores and
        // extraHandler.
        this.content = new StopContentComponent(
                ComponentContextExtKt.childContext(this, "content", null),
                direction, openRoute, openCalendar, store, routeStore, actionStore, extraHandler);
    }

    // Default-argument variant: bit 0x100 of mask leaves extraHandler unset.
    public StopComponent(ComponentContext context, int routeId, int direction,
                         Function0 onBack, Function0 openMenu,
                         Function0 openCompile, Function1 openRoute,
                         Function3 openCalendar, Flow extraHandler, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x100 is checked. For example, mask 0x100 passes null for extraHandler, and
        // mask 0 passes it through; all other arguments are forwarded as given.
        this(context, routeId, direction, onBack, openMenu, openCompile, openRoute, openCalendar,
                (mask & 0x100) != 0 ? null : extraHandler);
    }

    private static final void handlePause(StopComponent component) {
        component.resetState();
    }

    private static final void handleResume(StopComponent component) {
        component.restoreState();
    }

    /**
     * Static target named by EventFunction; it simply forwards the label to the instance handler.
     */
    private static final void processEvent(StopComponent component, StopStore.Event event) {
        component.handleEvent(event);
    }

    private static final StopAlertStore createRouteStore(StopComponent component) {
        return new StopAlertStoreFactory(component.routeId).createStore();
    }

    /**
     * Clears the alert store first, then the remote store.
     */
    private void resetState() {
        routeStore.accept(StopAlertStore.Intent.ClearIntent.INSTANCE);
        actionStore.accept(StopRemoteStore.Intent.Clear.INSTANCE);
    }

    private void restoreState() {
        routeStore.accept(StopAlertStore.Intent.CollectIntent.INSTANCE);
        actionStore.accept(StopRemoteStore.Intent.Refresh.INSTANCE);
    }

    /**
     * The only accepted label is OpenCompile; any other Event value throws
     * NoWhenBranchMatchedException instead of being ignored.
     */
    private void handleEvent(StopStore.Event event) {
        if (!Intrinsics.areEqual(event, StopStore.Event.OpenCompile.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        openCompile.invoke();
    }

    /**
     * Keyed on both routeId and direction, like the stop store below.
     */
    private static final StopRemoteStore createActionStore(StopComponent component) {
        return new StopRemoteStoreFactory(component.routeId, component.direction).createStore();
    }

    private static final StopStore createStopStore(StopComponent component) {
        return new StopStoreFactory(component.routeId, component.direction).createStore();
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public ScreenController getContent() {
        return content;
    }

    @Override
    public ScreenHeader getHeader() {
        return header;
    }

    // Function reference to processEvent, used as the store's event callback.
    private static final class EventFunction extends FunctionReferenceImpl implements Function1 {
        /**
         * Arity 1, bound to the given component, which invoke later casts back to StopComponent.
         */
        EventFunction(Object receiver) {
            super(1, receiver, StopComponent.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/stop/impl/StopStore$Event;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            // A non-Event argument fails here with a ClassCastException.
            dispatch((StopStore.Event) p1);
            return Unit.INSTANCE;
        }

        public final void dispatch(StopStore.Event p0) {
            // A null label is rejected here, before it can reach handleEvent.
            Intrinsics.checkNotNullParameter(p0, "p0");

            StopComponent.processEvent((StopComponent) this.receiver, p0);
        }
    }
}
