/*
 * Kotlin function-reference object that lets TransitViewFactory.bottomState be passed as a
 * one-argument function, mapping each sheet child to a boxed integer state.
 */
package app.transit;

import app.transit.kyiv.api.TransitKyivComponent.Child;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BottomStateRef extends FunctionReferenceImpl implements Function1 {
    public static final BottomStateRef INSTANCE = new BottomStateRef();

    BottomStateRef() {
        super(1, TransitViewFactory.class, "bottomState", "bottomState(Lcom/fenlazo/shared/feature/transit/main/kyiv/api/main/TransitKyivComponent$Child;)I", 1);
    }

    @Override
    public Object invoke(Object obj) {
        // Erased entry point used through Function1; an argument that is not a Child fails the
        // cast with ClassCastException.
        return invoke((Child) obj);
    }

    public final Integer invoke(Child child) {
        Intrinsics.checkNotNullParameter(child, "p0");
        return Integer.valueOf(TransitViewFactory.bottomState(child));
    }
}
