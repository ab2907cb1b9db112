/*
 * Base store that keeps its subscriber in a value holder and owns a coroutine scope built from the
 * given context. subscribe stores the callbacks, and sendMessage, sendLabel and getRouteStopStore
 * then forward to or read from that subscriber, so they rely on subscribe having run first.
 * unsubscribe cancels the scope, while dispatch and setState only check for null and are left for
 * subclasses to override.
 */
package app.binding2;

import app.holder.HolderValues;
import app.holder.ValueHolder;
import app.holder.ValueHolders;
import app.state.Store;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseStore implements Store {
    private final ValueHolder store2;
    private final CoroutineScope scope2;

    public BaseStore(CoroutineContext mainContext) {
        Intrinsics.checkNotNullParameter(mainContext, "mainContext");
        this.store2 = ValueHolders.create();
        // Scope handed to subclasses through createWrapper; cancelling it in unsubscribe stops
        // every coroutine launched in it, and nothing here recreates it afterwards.
        this.scope2 = CoroutineScopeKt.CoroutineScope(mainContext);
    }

    // Default-argument overload: when bit 1 of mask is set, mainContext falls back to the main dispatcher.
    public BaseStore(CoroutineContext mainContext, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Dispatchers.getMain() : mainContext);
    }

    @Override
    public void dispatch(Object action) {
        Intrinsics.checkNotNullParameter(action, "action");
    }

    @Override
    public final void subscribe(Store.Subscriber callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        HolderValues.initialize(this.store2, callbacks);
    }

    @Override
    public void setState(Object intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
    }

    protected final void sendMessage(Object message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((Store.Subscriber) HolderValues.requireValue(this.store2)).onStateChanged(message);
    }

    protected final CoroutineScope createWrapper() {
        return this.scope2;
    }

    protected final void sendLabel(Object label) {
        Intrinsics.checkNotNullParameter(label, "label");
        ((Store.Subscriber) HolderValues.requireValue(this.store2)).onAction(label);
    }

    @Override
    public void unsubscribe() {
        // cancel$default with mask 1 uses the default null cause.
        CoroutineScopeKt.cancel$default(this.scope2, null, 1, null);
    }

    public final Object getRouteStopStore() {
        return ((Store.Subscriber) HolderValues.requireValue(this.store2)).getState();
    }
}
