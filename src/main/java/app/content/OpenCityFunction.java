/*
 * Function reference bound to a ContentComponentImpl and handed to the predict screen. It forwards
 * a non-null City to openCity, which replaces the whole stack with that city's screen.
 */
package app.content;

import app.data.City;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OpenCityFunction extends FunctionReferenceImpl implements Function1 {
    OpenCityFunction(Object obj) {
        super(1, obj, ContentComponentImpl.class, "openCity", "openCity(Ldatabase/City;)V", 0);
    }

    @Override
    public Object invoke(Object t) {
        handleCity((City) t);
        return Unit.INSTANCE;
    }

    public final void handleCity(City p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ContentComponentImpl.handleOpenCity((ContentComponentImpl) this.receiver, p0);
    }
}
