/*
 * Combines two child components, a header and a content part, into one RouteComponent that is also
 * a ComponentContext. Each child gets its own child context derived from this object, so both
 * follow the parent's lifecycle, state saving and back handling, and both share the same
 * RoutePlanner. All ComponentContext members forward to the wrapped context.
 */
package feature.compile.details;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;
import com.arkivanov.decompose.ComponentContextFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.load.RoutePlanner;
import app.route2.RouteComponent;
import app.route2.RouteScreen;
import app.route2.Session;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;

public final class PageComposition implements RouteComponent, ComponentContext {
    private final ComponentContext context;
    private final RouteScreen content;
    private final Session header;

    public PageComposition(ComponentContext context, int tripIndex, String id, Function1 openStop, RoutePlanner store) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(openStop, "openStop");
        Intrinsics.checkNotNullParameter(store, "store");
        // Must run before the childContext calls, which read this object's lifecycle and keepers
        // through the getters that forward to this field.
        this.context = context;
        // The distinct keys header and content keep each child's saved state and retained
        // instances apart. Only the header receives tripIndex, and only the content receives
        // openStop.
        this.header = new CompileRootComponent(ComponentContextExtKt.childContext(this, "header", null), tripIndex, id, store);
        this.content = new CompileDetailsComponent(ComponentContextExtKt.childContext(this, "content", null), id, openStop, store);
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
    public ComponentContextFactory getComponentContextFactory() {
        return this.context.getComponentContextFactory();
    }

    @Override
    public RouteScreen getPresenter() {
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
    public InstanceKeeper getInstanceKeeper() {
        return this.context.getInstanceKeeper();
    }
}
