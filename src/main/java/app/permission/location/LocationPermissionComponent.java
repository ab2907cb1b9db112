/*
 * Drives a location-permission dialog: it keeps a retained store, shows the dialog through a
 * one-entry slot, forwards user actions to the store as intents and turns the store's events into
 * the openChoose or openPredict callbacks. The store and the slot navigation are shared by the
 * constructor, onStart and the dialog child, so scope must exist before childSlot is built. Events
 * flow through EventHandler into processEvent until the lifecycle is destroyed.
 */
package app.permission.location;

import app.callback.EmitCallback;
import app.component.ComponentBase;
import app.dialog.DialogComponent;
import app.permission.ButtonComponent;
import app.permission.dialog.PermissionDialogComponent;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.router.slot.ChildSlotFactoryKt;
import com.arkivanov.decompose.router.slot.SlotNavigation;
import com.arkivanov.decompose.router.slot.SlotNavigationKt;
import com.arkivanov.decompose.value.Value;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LocationPermissionComponent extends ComponentBase implements ButtonComponent {
    private final Function0 openChoose;
    private final Function0 openPredict;
    private final Value state;
    private final SlotNavigation scope;
    private final LocationPermissionStore store;
    private final String permissionKey = "permission_location";

    public LocationPermissionComponent(
            ComponentContext context,
            Function0 openChoose,
            Function0 openPredict
    ) {
        super(context);
        this.openChoose = openChoose;
        this.openPredict = openPredict;

        // The store is retained across configuration changes, keyed by its class.
        this.store = InstanceKeeperExtKt.getStore(
                getInstanceKeeper(),
                Reflection.typeOf(LocationPermissionStore.class),
                () -> createStore()
        );

        this.scope = SlotNavigationKt.SlotNavigation();

        // Each label reaches processEvent through EventHandler; the returned handle is kept so the
        // subscription can be ended.
        final Disposable labelsBinding = this.store.labels(new EmitCallback(new EventHandler(this)));
        // Disposing on destroy stops events from calling openChoose or openPredict after the
        // component is gone.
        LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
            labelsBinding.dispose();
            return Unit.INSTANCE;
        });
        // No initial configuration and the default key, as the library's defaults give.
        this.state = ChildSlotFactoryKt.childSlot(
                this,
                scope,
                (KSerializer) null,
                () -> null,
                "DefaultChildSlot",
                true,
                new ChildFactoryReference(this)
        );
    }

    /**
     * Static bridge so the function-reference classes can reach the private childFactory; it adds
     * no checks of its own.
     */
    public static final DialogComponent accessChildFactory(LocationPermissionComponent component, Unit config, ComponentContext context) {
        return component.childFactory(config, context);
    }

    public static final void accessProcessEvent(LocationPermissionComponent component, LocationPermissionStore.Event event) {
        component.processEvent(event);
    }

    @Override
    public void onStart() {
        // Shows the dialog by activating the slot.
        scope.navigate(new ValueProvider(Unit.INSTANCE), new NoOpSink());
    }

    @Override
    public String getPermissionKey() {
        return permissionKey;
    }

    @Override
    public Value getState() {
        return state;
    }

    @Override
    public void requestPermission() {
        // Only hands the intent to the store; any outcome comes back as a label through
        // processEvent.
        store.accept(LocationPermissionStore.Intent.Request.INSTANCE);
    }

    private DialogComponent childFactory(Unit config, ComponentContext context) {
        return new PermissionDialogComponent() {

            @Override
            public void dismiss() {
                // Clears the slot, which closes the dialog.
                scope.navigate(NullFilter.INSTANCE, new NoOpReducer());
            }

            @Override
            public void openPrivacy() {
                store.accept(LocationPermissionStore.Intent.OpenPrivacy.INSTANCE);
                // The intent is passed to the store before the slot is cleared and the child
                // removed.
                scope.navigate(NullProjection.INSTANCE, new NoOpListener());
            }
        };

    }

    private void processEvent(LocationPermissionStore.Event event) {
        // Matching uses equals, and the event types compare by class, so any OpenChoose instance
        // matches here; any other Event type throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(event, LocationPermissionStore.Event.OpenChoose.INSTANCE)) {
            openChoose.invoke();
        } else if (Intrinsics.areEqual(event, LocationPermissionStore.Event.OpenPredict.INSTANCE)) {
            openPredict.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static LocationPermissionStore createStore() {
        return new LocationPermissionStoreFactory().createComponent();
    }
}
