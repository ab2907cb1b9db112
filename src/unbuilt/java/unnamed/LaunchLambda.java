/*
 * No-argument callback that launches the captured e.h_2, which the assignment shows is an
 * ActivityResultLauncher, with Unit as input, and returns that Unit.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchLambda extends Lambda implements Function0 {
    public final e.h_2 $onAddCard;

    public LaunchLambda(e.h_2 launcher) {
        super(0);
        this.$onAddCard = launcher;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher activityResultLauncher = this.$onAddCard;
        Unit unit = Unit.INSTANCE;
        activityResultLauncher.launch(unit);
        return unit;
    }
}
