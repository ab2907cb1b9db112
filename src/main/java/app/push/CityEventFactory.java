/*
 * Function object that builds a PushEvent.City from a city id. PushHandler hands INSTANCE to
 * extractEvent for update_city pushes.
 */
package app.push;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class CityEventFactory extends FunctionReferenceImpl implements Function1 {
    public static final CityEventFactory INSTANCE = new CityEventFactory();

    CityEventFactory() {
        super(1, PushEvent.City.class, "<init>", "<init>(I)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The argument arrives as a boxed Integer and is unboxed through Number.
        return this.newCity(((Number)value).intValue());
    }

    public final PushEvent.City newCity(int cityId) {
        return new PushEvent.City(cityId);
    }
}
