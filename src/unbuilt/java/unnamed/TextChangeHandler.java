package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

/**
 * Lambda of arity 1 that mirrors each text edit into local state, then forwards it to the caller's
 * handler.
 */
public final class TextChangeHandler extends Lambda implements Function1 {
    public final MutableState $textState;
    public final Function1 $onValueChange;

    public TextChangeHandler(MutableState mutableState, Function1 onValueChange) {
        super(1);
        this.$textState = mutableState;
        this.$onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Local state is updated first, so the field shows the new text even if the forwarded
        // handler throws.
        this.$textState.setValue(str);
        this.$onValueChange.invoke(str);
        return Unit.INSTANCE;
    }
}
