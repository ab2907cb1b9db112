package feature.compile.details;

import com.arkivanov.decompose.ComponentContext;
import i2.d_2;
import i2.e_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.load.RoutePlanner;
import app.route2.RouteComponent;
import app.route2.RouteScreen;
import app.route2.Session;
import com.arkivanov.essenty.backhandler.BackHandler;
import app.retained.c_2;
import app.zip.h_2;

/**
 * Hosts a header component and a details component on one context, and forwards every
 * ComponentContext member to that context.
 */
public final class PageComposition implements RouteComponent, ComponentContext {
    private final ComponentContext context;
    private final RouteScreen content;
    private final Session header;

    public PageComposition(ComponentContext context, int tripIndex, String id, Function1 openStop, RoutePlanner store) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(openStop, "openStop");
        Intrinsics.checkNotNullParameter(store, "store");
        this.context = context;
        // Both children are built from this object under distinct keys. tripIndex reaches only the
        // header, and openStop only the details component.
        this.header = new CompileRootComponent(d_2.b(this, "header", null, 2, null), tripIndex, id, store);
        this.content = new CompileDetailsComponent(d_2.b(this, "content", null, 2, null), id, openStop, store);
    }

    @Override
    public h_2 A() {
        return this.context.A();
    }

    @Override
    public BackHandler D() {
        return this.context.D();
    }

    @Override
    public e_2 H() {
        return this.context.H();
    }

    @Override
    public RouteScreen getPresenter() {
        // Returns the instance made in the constructor, never a new one.
        return this.content;
    }

    @Override
    public com.arkivanov.essenty.lifecycle.Lifecycle getLifecycle() {
        return this.context.getLifecycle();
    }

    @Override
    public Session getStore() {
        return this.header;
    }

    @Override
    public c_2 v() {
        return this.context.v();
    }
}
