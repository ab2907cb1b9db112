package app.map;

import kotlinx.coroutines.CoroutineScope;

import app.mapstore.MapStore;
import app.mapstore.MapStoreModule;

import com.arkivanov.essenty.lifecycle.d_2;
import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Forwards the context members to the wrapped context and adds map binding.
 */
public final class MapComponent implements MapBinder, i2.c_2 {
    private final i2.c_2 context;
    private final MapStore viewModel;

    @Override
    public y2.h_2 A() {
        return this.context.A();
    }

    @Override
    public w2.g_2 D() {
        return this.context.D();
    }

    @Override
    public i2.e_2 H() {
        return this.context.H();
    }

    @Override
    public d_2 getLifecycle() {
        return this.context.getLifecycle();
    }

    @Override
    public x2.c_2 v() {
        return this.context.v();
    }

    public MapComponent(i2.c_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The store is looked up in the instance keeper by type, so the factory runs only when no
        // MapStore is kept yet and a recreated component reuses the existing one.
        this.viewModel = (MapStore) B2.a_2.a(v(), Reflection.typeOf(MapStore.class), () -> viewModel_delegate$lambda$0());
    }

    private static final MapStore viewModel_delegate$lambda$0() {
        return new MapStoreModule().createStore();
    }

    @Override
    public void bindMap(GoogleMap map, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(map, "instance");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.viewModel.accept(new MapStore.Intent.SetMap(new MapHolder(map, scope)));
    }
}
