/*
 * Creates a NearByLinesPreference store on a given coroutine context, lets a caller-supplied
 * builder configure it, and returns it as a Startable. bindStore also attaches the new store to a
 * lifecycle with the given bind mode, so configuration always happens before binding.
 */
package app.binding2;

import app.lifecycle.BindMode;
import app.lifecycle.LifecycleBinder;
import app.lifecycle.Startable;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public abstract class StoreFactory {
    public static final Startable bindStore(Lifecycle lifecycle, BindMode mode, CoroutineContext mainContext, Function1 builder) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(mainContext, "mainContext");
        Intrinsics.checkNotNullParameter(builder, "builder");
        return LifecycleBinder.bind(createStore(mainContext, builder), lifecycle, mode);
    }

    public static final Startable createStore(CoroutineContext mainContext, Function1 builder) {
        Intrinsics.checkNotNullParameter(mainContext, "mainContext");
        Intrinsics.checkNotNullParameter(builder, "builder");
        NearByLinesPreference store = new NearByLinesPreference(mainContext);
        // The builder runs on the new store before it is returned; its result is ignored.
        builder.invoke(store);
        return store;
    }

    // Default-argument overload: when bit 4 of mask is set, mainContext falls back to the main dispatcher.
    public static Startable bindStoreWithDefaults(Lifecycle lifecycle, BindMode mode, CoroutineContext mainContext, Function1 builder, int mask, Object marker) {
        // For example, mask 4 with a null context still yields the main dispatcher, because
        // bindStore's null check sees the substituted value.
        return bindStore(lifecycle, mode, (mask & 4) != 0 ? Dispatchers.getMain() : mainContext, builder);
    }
}
