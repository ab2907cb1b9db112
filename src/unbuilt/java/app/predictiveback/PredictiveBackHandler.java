/*
 * Nests an inner BackDispatcher under a parent BackHandler. Callbacks registered on this handler
 * go to the inner dispatcher. A single BackCallback, added to the parent by start and removed by
 * stop, forwards start, progress, cancel and back events to that dispatcher. EnabledProperty and a
 * listener on the dispatcher trigger recomputation of the callback's enabled state.
 */
package app.predictiveback;

import com.arkivanov.essenty.backhandler.BackCallback;
import com.arkivanov.essenty.backhandler.BackCallbackKt;
import com.arkivanov.essenty.backhandler.BackDispatcher;
import com.arkivanov.essenty.backhandler.BackDispatcherKt;
import app.predictiveback.BackHandler;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PredictiveBackHandler implements PredictiveBackController, BackHandler {
    private final BackCallback callback;
    private final BackDispatcher delegate;
    private final BackHandler parent;
    private final ReadWriteProperty enabledDelegate;
    /**
     * Holds the isEnabled property reference passed to enabledDelegate's getValue and setValue.
     */
    static final KProperty<?>[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PredictiveBackHandler.class, "isEnabled", "isEnabled()Z", 0))};

    public PredictiveBackHandler(BackHandler parent, boolean isEnabled, int priority, BackDispatcher delegate) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.parent = parent;
        this.delegate = delegate;
        // The callback starts disabled and stays so until setEnabled is called or the dispatcher
        // reports an enabled change, because the constructor does not run updateCallbackState.
        this.callback = BackCallbackKt.BackCallback(false, priority, new StartBackReference(delegate), new ProgressBackReference(delegate), new CancelBackReference(delegate), new BackReference(delegate));
        this.enabledDelegate = new EnabledProperty(Boolean.valueOf(isEnabled), this);
        // Whenever the inner dispatcher reports an enabled change, the outer callback is
        // refreshed.
        delegate.addEnabledChangedListener(enabled -> onDelegateEnabledChanged(this, enabled));
    }

    private static final Unit onDelegateEnabledChanged(PredictiveBackHandler handler, boolean isEnabled) {
        handler.updateCallbackState();
        return Unit.INSTANCE;
    }

    public static final void notifyEnabledChanged(PredictiveBackHandler handler) {
        handler.updateCallbackState();
    }

    // The callback is active only when both this handler and the delegate are enabled
    private final void updateCallbackState() {
        this.callback.setEnabled(isEnabled() && this.delegate.isEnabled());
    }

    @Override
    public boolean isRegistered(BackCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Queries the inner dispatcher, not the parent; start and stop query the parent.
        return this.delegate.isRegistered(callback);
    }

    public boolean isEnabled() {
        return ((Boolean) this.enabledDelegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    @Override
    public void register(BackCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate.register(callback);
    }

    @Override
    public void unregister(BackCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate.unregister(callback);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.enabledDelegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(isEnabled));
    }

    @Override
    public void start() {
        // Checking first makes start idempotent: a second call does not register the callback
        // twice.
        if (this.parent.isRegistered(this.callback)) {
            return;
        }
        this.parent.register(this.callback);
    }

    @Override
    public void stop() {
        // Calling stop on a handler that was never started does nothing.
        if (this.parent.isRegistered(this.callback)) {
            this.parent.unregister(this.callback);
        }
    }

    public PredictiveBackHandler(BackHandler parent, boolean isEnabled, int priority, BackDispatcher delegate, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask swaps in a new BackDispatcher for delegate; the other arguments pass
        // through unchanged.
        this(parent, isEnabled, priority, (mask & 8) != 0 ? BackDispatcherKt.BackDispatcher() : delegate);
    }
}
