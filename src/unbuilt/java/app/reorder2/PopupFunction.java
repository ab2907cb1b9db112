package app.reorder2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to the adapter's openPopup, taking a position and an anchor view: a
 * ReorderableAdapter's, or a RouteListAdapter's, handed to row holders as their Function2
 * popup callback.
 */
final class PopupFunction extends FunctionReferenceImpl implements Function2 {

    PopupFunction(Object receiver) {
        super(2, receiver, ReorderableAdapter.class, "openPopup", "openPopup(ILandroid/view/View;)V", 0);
    }

    PopupFunction(RouteListAdapter receiver) {
        super(2, receiver, RouteListAdapter.class, "openPopup", "openPopup(ILandroid/view/View;)V", 0);
    }

    public final void invoke(int p0, View p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        if (this.receiver instanceof RouteListAdapter) {
            this.openPopup(p0, p1);
            return;
        }
        ReorderableAdapter.openPopupFor((ReorderableAdapter) this.receiver, p0, p1);
    }

    public final void openPopup(int p0, View p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        RouteListAdapter.onPopupRequested((RouteListAdapter) this.receiver, p0, p1);
    }

    @Override
    public Object invoke(Object object, Object o1) {
        // Generic entry point: the first argument must be a Number and the second a View.
        invoke(((Number)object).intValue(), (View)o1);
        return Unit.INSTANCE;
    }
}
