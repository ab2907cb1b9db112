/*
 * Decompose component for the map screen. It forwards the ComponentContext members it overrides to
 * the wrapped context and keeps a MapStore in that context's InstanceKeeper, so a store already
 * kept there is reused. bindMap is the only path shown into the store: it wraps the map and scope
 * into a SetMap intent.
 */
package app.map;

import kotlinx.coroutines.CoroutineScope;

import app.mapstore.MapStore;
import app.mapstore.MapStoreFactory;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MapComponent implements MapBinder, com.arkivanov.decompose.ComponentContext {
    private final com.arkivanov.decompose.ComponentContext context;
    private final MapStore viewModel;

    @Override
    public com.arkivanov.essenty.statekeeper.StateKeeper getStateKeeper() {
        return this.context.getStateKeeper();
    }

    @Override
    public com.arkivanov.essenty.backhandler.BackHandler getBackHandler() {
        return this.context.getBackHandler();
    }

    @Override
    public com.arkivanov.decompose.ComponentContextFactory<com.arkivanov.decompose.ComponentContext> getComponentContextFactory() {
        return this.context.getComponentContextFactory();
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.context.getLifecycle();
    }

    @Override
    public com.arkivanov.essenty.instancekeeper.InstanceKeeper getInstanceKeeper() {
        return this.context.getInstanceKeeper();
    }

    public MapComponent(com.arkivanov.decompose.ComponentContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context must be assigned before the next line, because getInstanceKeeper() reads
        // this.context; reversing the two would throw a NullPointerException.
        this.context = context;
        // getStore looks up a MapStore kept under this type and runs the factory lambda only when
        // none exists, so a recreated component receives the same store.
        this.viewModel = (MapStore) com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(MapStore.class), () -> viewModel_delegate$lambda$0());
    }

    /**
     * Factory lambda used by getStore; it builds a fresh store from MapStoreFactory.
     */
    private static final MapStore viewModel_delegate$lambda$0() {
        return new MapStoreFactory().createStore();
    }

    @Override
    public void bindMap(GoogleMap map, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(map, "instance");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The map and the scope travel together as one MapSession, so the store always receives
        // them as a pair.
        this.viewModel.accept(new MapStore.Intent.SetMap(new MapSession(map, scope)));
    }
}
