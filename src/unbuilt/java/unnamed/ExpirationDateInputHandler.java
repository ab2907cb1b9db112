package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the shown error on each new value and saves the value in the input storage.
 */
public final class ExpirationDateInputHandler extends Lambda implements Function1 {
    public final InputStorage storage;
    public final MutableState errorVisible;

    public ExpirationDateInputHandler(InputStorage storage, MutableState errorVisible) {
        this.storage = storage;
        this.errorVisible = errorVisible;
        super(1);
    }

    @Override // Function1
    public final Object M(Object it) {
        String value = (String) it;
        Intrinsics.checkNotNullParameter(value, "it");
        // Hiding the error first means an error stays hidden until validation runs again.
        this.errorVisible.setValue(Boolean.FALSE);
        InputStorage holder = this.storage;
        holder.getClass();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        SavedStateDelegate delegate = holder.valueDelegate;
        zg.a_2 property = InputStorage.delegatedProperties[0];
        // Stores the value under the delegated property's name
        delegate.handle.g(property.a(), value);
        return Unit.INSTANCE;
    }
}
