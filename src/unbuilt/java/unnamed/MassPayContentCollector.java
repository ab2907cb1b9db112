/*
 * On each emitted value, turns off decor fitting of system windows for the activity's window and
 * sets the activity's Compose content to a MassPayContentLambda built from that value.
 */
package unnamed;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MassPayContentCollector implements FlowCollector {
    public final MassPayActivity activity;

    public MassPayContentCollector(MassPayActivity massPayActivity) {
        this.activity = massPayActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        WindowCompat.setDecorFitsSystemWindows(this.activity.getWindow(), false);
        // The emitted object is cast to MassPayNavError, and each emission replaces the whole
        // content with a tracked lambda under a fixed key.
        ComponentActivityKt.setContent(this.activity, null, ComposableLambdaKt.composableLambdaInstance(-1034450410, true, new MassPayContentLambda((MassPayNavError) obj, this.activity)));
        return Unit.INSTANCE;
    }
}
