package app.reorder2;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to a RouteListAdapter's popup opening, handed to row holders as their Function2
 * popup callback.
 */
final class PopupFunction extends FunctionReferenceImpl implements Function2 {
   PopupFunction(Object receiver) {
      super(2, receiver, RouteListAdapter.class, "openPopup", "openPopup(ILandroid/view/View;)V", 0);
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      // Unboxes the position and casts the anchor view before forwarding.
      this.openPopup(((Number) p0).intValue(), (View) p1);
      return Unit.INSTANCE;
   }

   public final void openPopup(int p0, View p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      RouteListAdapter.onPopupRequested((RouteListAdapter) b, p0, p1);
   }
}
