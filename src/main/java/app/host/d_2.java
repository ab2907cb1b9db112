package app.host;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arkivanov.decompose.extensions.android.ViewContext;

import kotlin.jvm.functions.Function1;

/**
 * Decompose's view-context extensions (ViewContextExtKt) under the shrunk name the code-input and
 * sheet views call: {@code b} the context, {@code c} the layout inflater, {@code a} a child view
 * built in a context over the given container that shares this context's lifecycle.
 */
public abstract class d_2 {
    public static Context b(ViewContext context) {
        return context.getParent().getContext();
    }

    public static LayoutInflater c(ViewContext context) {
        return LayoutInflater.from(b(context));
    }

    public static void a(ViewContext context, ViewGroup container, Function1 builder) {
        container.addView((View) builder.invoke(new ParentViewContext(container, context.getLifecycle())));
    }
}
