/*
 * Writes each new string into the captured text state and then forwards the same string to
 * onValueChange. A null string fails the non-null check before either step happens.
 */
package unnamed;

import core.Unit;
import functions.ActionHandler;
import lambdas.Intrinsics;
import lambdas.Lambda;
import runtime.MutableState;

public final class TextChangeHandler extends Lambda implements ActionHandler {
    public final MutableState $textState;
    public final ActionHandler $onValueChange;

    public TextChangeHandler(MutableState mutableState, ActionHandler onValueChange) {
        super(1);
        this.$textState = mutableState;
        this.$onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // The state is written first, so the callback runs with the state already holding the new
        // text.
        this.$textState.setValue(str);
        this.$onValueChange.invoke(str);
        return Unit.INSTANCE;
    }
}
