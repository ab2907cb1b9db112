/*
 * Function reference bound to a ContentComponentImpl and handed to each city screen. It forwards a
 * non-null City to openCity, which replaces the whole stack with that city's screen.
 */
package app.content;

import app.data.City;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OpenCityHandler extends FunctionReferenceImpl implements Function1 {
    OpenCityHandler(Object obj) {
        super(1, obj, ContentComponentImpl.class, "openCity", "openCity(Ldatabase/City;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        handleCity((City) p1);
        return Unit.INSTANCE;
    }

    public final void handleCity(City p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ContentComponentImpl.handleOpenCity((ContentComponentImpl) this.receiver, p0);
    }
}
