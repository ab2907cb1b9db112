/*
 * Text-change callback that checks the string by name with sg.t_2.h, clears flagState to false,
 * and only then passes the text to viewModel.setExpirationDate.
 */
package unnamed;

public final class ValueChangeHandler extends sg.u_2 implements rg.l_2 {
    public final CardInputViewModel viewModel;
    public final G.X_2 flagState;

    public ValueChangeHandler(CardInputViewModel cardInputViewModel, G.X_2 mutableState) {
        super(1);
        this.viewModel = cardInputViewModel;
        this.flagState = mutableState;
    }

    @Override
    public final Object M(Object str) {
        String it = (String) str;
        sg.t_2.h(it, "it");
        this.flagState.setValue(Boolean.FALSE);
        this.viewModel.setExpirationDate(it);
        return dg.L_2.a;
    }
}
