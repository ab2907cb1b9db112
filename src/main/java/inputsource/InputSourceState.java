/*
 * Keeps the current input source in Compose snapshot state, so composables that read getType
 * recompose after setType stores a different type.
 */
package inputsource;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputSourceState implements InputSourceHolder {
    private final Function1 callback;
    private final MutableState state;

    private InputSourceState(int type, Function1 callback) {
        this.callback = callback;
        // Structural equality compares boxes through InputSource.equals, so setting the same type
        // again, such as touch twice, records no change even though a new box is created each
        // time.
        this.state = SnapshotStateKt.mutableStateOf(InputSource.box_impl(type), SnapshotStateKt.structuralEqualityPolicy());
    }

    public InputSourceState(int type, Function1 callback, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, callback);
    }

    @Override
    public int getType() {
        return ((InputSource) this.state.getValue()).getType();
    }

    public void setType(int type) {
        this.state.setValue(InputSource.box_impl(type));
    }
}
