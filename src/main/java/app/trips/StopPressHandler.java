/*
 * Lets the press callback handed to TransportItemHolder reach TripItemAdapter.processPress: invoke
 * unboxes the Number argument to an int and forwards it through dispatchPress, returning Unit.
 */
package app.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StopPressHandler extends FunctionReferenceImpl implements Function1 {
    StopPressHandler(Object obj) {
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
