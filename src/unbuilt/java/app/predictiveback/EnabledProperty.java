/*
 * Observable backing for PredictiveBackHandler's isEnabled flag; after each assignment it asks the
 * handler to recompute its callback state.
 */
package app.predictiveback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class EnabledProperty extends ObservableProperty {
    final PredictiveBackHandler handler;

    public EnabledProperty(Object obj, PredictiveBackHandler predictiveBackHandler) {
        super(obj);
        this.handler = predictiveBackHandler;
    }

    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        ((Boolean) newValue).booleanValue();
        ((Boolean) oldValue).booleanValue();
        // Runs on every setValue, even one storing an unchanged value, since beforeChange is not
        // overridden.
        PredictiveBackHandler.notifyEnabledChanged(this.handler);
    }
}
