package app.push;

import rg.l_2;

import sg.q_2;

/**
 * Adapts PushEvent.City's constructor to a one-argument function so extractEvent can build it from
 * a parsed id.
 */
final class CityEventFactory extends q_2 implements l_2 {
    public static final CityEventFactory INSTANCE = new CityEventFactory();

    CityEventFactory() {
        super(1, PushEvent.City.class, "<init>", "<init>(I)V", 0);
    }

    @Override
    public Object M(Object value) {
        // Expects an Integer; any Number is narrowed with intValue.
        return this.newCity(((Number)value).intValue());
    }

    public final PushEvent.City newCity(int cityId) {
        return new PushEvent.City(cityId);
    }
}
