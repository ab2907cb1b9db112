/*
 * Function object that builds a PushEvent.Alert from a city id. PushHandler hands INSTANCE to
 * extractEvent for update_alerts pushes.
 */
package app.push;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class AlertEventFactory extends FunctionReferenceImpl implements Function1 {
    public static final AlertEventFactory INSTANCE = new AlertEventFactory();

    AlertEventFactory() {
        super(1, PushEvent.Alert.class, "<init>", "<init>(I)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The argument arrives as a boxed Integer and is unboxed through Number.
        return this.newAlert(((Number)value).intValue());
    }

    public final PushEvent.Alert newAlert(int cityId) {
        return new PushEvent.Alert(cityId);
    }
}
