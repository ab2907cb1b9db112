/*
 * Completion callback for openOnBoarding, which pushes the OnBoarding screen from a city screen.
 * Once navigation finishes, it null-checks both stacks and then sends a Unit intent to the owning
 * component's store through getRouter.
 */
package app.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateOnOnBoardingChange implements Function2 {
    final ContentComponentImpl component;

    @Override
    public Object invoke(Object list, Object list2) {
        navigateOnScreenChange((List) list, (List) list2);
        return Unit.INSTANCE;
    }

    public NavigateOnOnBoardingChange(ContentComponentImpl component) {
        this.component = component;
    }

    public final void navigateOnScreenChange(List list, List list2) {
        Intrinsics.checkNotNullParameter(list, "newStack");
        Intrinsics.checkNotNullParameter(list2, "oldStack");
        list.size();
        list2.size();
        ContentComponentImpl.getRouter(this.component).accept(Unit.INSTANCE);
    }
}
