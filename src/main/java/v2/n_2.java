package v2;

import app.observable.LifecycleBinder;

import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/** Decompose's Value.observe(lifecycle, mode, observer) with defaults, under its shrunk name (copy: app/observable/LifecycleBinder). */
public abstract class n_2 {
    public static void h(Value value, Lifecycle lifecycle, Object mode, Function1 observer, int mask, Object marker) {
        LifecycleBinder.bindTo$default(value, lifecycle, null, observer, mask, marker);
    }
}
