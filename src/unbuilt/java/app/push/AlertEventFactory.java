package app.push;

import rg.l_2;

import sg.q_2;

/**
 * Adapts PushEvent.Alert's constructor to a one-argument function used by extractEvent.
 */
final class AlertEventFactory extends q_2 implements l_2 {
    public static final AlertEventFactory INSTANCE = new AlertEventFactory();

    AlertEventFactory() {
        super(1, PushEvent.Alert.class, "<init>", "<init>(I)V", 0);
    }

    @Override
    public Object M(Object value) {
        // Expects an Integer; any Number is narrowed with intValue.
        return this.newAlert(((Number)value).intValue());
    }

    public final PushEvent.Alert newAlert(int cityId) {
        return new PushEvent.Alert(cityId);
    }
}
