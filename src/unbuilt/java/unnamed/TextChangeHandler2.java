/*
 * One-argument handler that casts its value to String, passes it to sg.t_2.h under the name it,
 * and then writes it unchanged into $textState.
 */
package unnamed;

// Stores the changed text in the captured state.
public final class TextChangeHandler2 extends sg.u_2 implements rg.l_2 {
    public final G.X_2 $textState;

    public TextChangeHandler2(G.X_2 textState) {
        super(1);
        this.$textState = textState;
    }

    @Override
    public final Object M(Object value) {
        String it = (String) value;
        sg.t_2.h(it, "it");
        this.$textState.setValue(it);
        return dg.L_2.a;
    }
}
