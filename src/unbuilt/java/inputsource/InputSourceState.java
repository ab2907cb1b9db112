package inputsource;

import G.C0_2;
import G.MutableState;

import rg.l_2;

import sg.DefaultConstructorMarker;

/**
 * Holds the current input type in observable state, so readers of getType see every update made
 * through setType.
 */
public final class InputSourceState implements InputSourceHolder {
    private final l_2 callback;
    private final MutableState state;

    private InputSourceState(int type, l_2 callback) {
        this.callback = callback;
        this.state = C0_2.h(InputSource.box_impl(type), null, 2, null);
    }

    public InputSourceState(int type, l_2 callback, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, callback);
    }

    @Override
    public int getType() {
        return ((InputSource) this.state.getValue()).getType();
    }

    /**
     * Each call stores a new wrapper, but wrappers with the same type compare equal.
     */
    public void setType(int type) {
        this.state.setValue(InputSource.box_impl(type));
    }
}
