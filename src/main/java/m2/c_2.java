package m2;

import android.content.Context;
import android.util.AttributeSet;

import app.stackview.StackHostView;

import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Decompose's StackRouterView under the shrunk name the card's stack view uses, over the tree's
 * StackHostView (whose child contexts are the tree's own view contexts): {@code c} shows the
 * active child of a stack.
 */
public final class c_2 extends StackHostView {
    public c_2(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void c(Value stack, Lifecycle lifecycle, Function4 replaceChildren) {
        bind(stack, lifecycle, replaceChildren);
    }
}
