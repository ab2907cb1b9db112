/*
 * Function object used as a text-change callback: for each string it receives, it sets
 * errorVisible to false and writes the string into the storage's saved-state handle.
 */
package unnamed;

import G.MutableState;
import dg.Unit;
import rg.Function1;
import sg.Intrinsics;
import sg.Lambda;

public final class ExpirationDateInputHandler extends Lambda implements Function1 {
    public final InputStorage storage;
    public final MutableState errorVisible;

    public ExpirationDateInputHandler(InputStorage storage, MutableState errorVisible) {
        super(1);
        this.storage = storage;
        this.errorVisible = errorVisible;
    }

    @Override // Function1
    public final Object M(Object it) {
        String value = (String) it;
        Intrinsics.h(value, "it");
        // The error flag is cleared before the value is stored, so each new input hides a shown
        // error even if storing fails.
        this.errorVisible.setValue(Boolean.FALSE);
        InputStorage holder = this.storage;
        holder.getClass();
        Intrinsics.h(value, "<set-?>");
        SavedStateDelegate delegate = holder.valueDelegate;
        // Index 0 ties this handler to the first entry of delegatedProperties; reordering that
        // array changes which key is written.
        zg.a_2 property = InputStorage.delegatedProperties[0];
        // Stores the value under the delegated property's name
        delegate.handle.g(property.a(), value);
        return Unit.a;
    }
}
