/*
 * Serves as the press callback handed to PressableHolder: invoke unboxes the Number argument to an
 * int, passes it to the bound TripItemAdapter through dispatchPress and returns Unit.
 */
package app.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TripPressHandler extends FunctionReferenceImpl implements Function1 {
    TripPressHandler(Object obj) {
        super(1, obj, TripItemAdapter.class, "processPress", "processPress(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        press(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void press(int i) {
        TripItemAdapter.dispatchPress((TripItemAdapter) this.receiver, i);
    }
}
