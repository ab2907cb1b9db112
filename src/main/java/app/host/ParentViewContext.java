/*
 * Immutable pair of a parent view group and an Essenty lifecycle; it satisfies the host-context
 * interfaces by returning the two stored values.
 */
package app.host;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentViewContext implements HostViewContext, ViewContext, c_2 {

    private final ViewGroup parent;
    private final com.arkivanov.essenty.lifecycle.Lifecycle lifecycle;

    /**
     * addInflatedView passes the host's lifecycle here, so a child view shares its host's
     * lifecycle events.
     */
    public ParentViewContext(final ViewGroup parent, final com.arkivanov.essenty.lifecycle.Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

        this.parent = parent;
        this.lifecycle = lifecycle;
    }

    @Override
    public com.arkivanov.essenty.lifecycle.Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewGroup getParent() {
        return parent;
    }
}
