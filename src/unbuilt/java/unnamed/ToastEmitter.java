/*
 * Shows a short toast for each Boolean from a flow, choosing one of two string resources by its
 * value.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class ToastEmitter implements FlowCollector<Boolean> {
    public final Context context;

    public ToastEmitter(Context context2) {
        this.context = context2;
    }

    @Override
    public final Object emit(Boolean bool, Continuation<? super Unit> continuation) {
        // True picks the first resource id and false the second; a null element would fail on
        // unboxing.
        int message = bool.booleanValue() ? 2131952025 : 2131952026;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
        return Unit.INSTANCE;
    }
}
