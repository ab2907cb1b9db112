/*
 * Static helpers over a host context. The Android Context and LayoutInflater both come from the
 * host's parent view group. Child views are built by giving the builder a new context whose parent
 * is the target container and whose lifecycle is still the host's. Every argument and platform
 * result passes a Kotlin-style null check.
 */
package app.host;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class HostViewContexts {

    public static LayoutInflater inflaterOf(final HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        // Goes through contextOf, so inflation uses the same Context as the host's parent view
        // group.
        final LayoutInflater from = LayoutInflater.from(HostViewContexts.contextOf(hostViewContext));
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public static Context contextOf(final HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        // The result is whatever Context the parent view group was created with, so helpers here
        // never keep a Context of their own.
        final var context = hostViewContext.getParent().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    // Builds a view for the container, sharing this context's lifecycle, and adds it to the container
    public static void addInflatedView(
            final HostViewContext host,
            final ViewGroup container,
            final Function1<? super HostViewContext, ? extends View> inflater
    ) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The builder sees the container, not the host's parent, as its parent, so any inflation
        // or layout lookup inside it targets the container; the result is cast to View.
        final View view = (View) inflater.invoke(
                new ParentViewContext(container, host.getLifecycle())
        );

        container.addView(view);
    }
}
