/*
 * A single shared three-argument function used as AnimatedVisibility content. It draws a z.Y_2
 * element sized through z.V_2.o with 4, then an error text from a string resource formatted with 0
 * and 25000. The paired G.n_2 calls run only when M() is true.
 */
package unnamed;

import java.util.Arrays;

public final class TransferAmountHintSingletons extends sg.u_2 implements rg.q_2 {
    public static final TransferAmountHintSingletons INSTANCE = new TransferAmountHintSingletons();

    public TransferAmountHintSingletons() {
        super(3);
    }

    @Override
    public final Object K(Object p0, Object p1, Object p2) {
        u.g_2 AnimatedVisibility = (u.g_2) p0;
        G.l_2 composer = (G.l_2) p1;
        int iIntValue = ((Number) p2).intValue();
        sg.t_2.h(AnimatedVisibility, "$this$AnimatedVisibility");
        if (G.n_2.M()) {
            G.n_2.X(1186595698, iIntValue, -1, "com.velvetec.ecomsdk.ui.components.input.ComposableSingletons$TransferAmountFieldKt.lambda-1.<anonymous> (TransferAmountField.kt:86)");
        }
        z.Y_2.a(z.V_2.o(R.h_2.l, D0.h_2.p(4)), composer, 6);
        int i = 2131952051;
        // The two format arguments are fixed here and do not depend on any input.
        Object[] objArr = {Integer.valueOf(0), Integer.valueOf(25000)};
        Object[] objArr2 = new Object[2];
        // The values are copied in order, so the formatted string gets 0 first and then 25000.
        for (int i2 = 0; i2 < 2; i2++) {
            objArr2[i2] = objArr[i2];
        }
        String string = String.format(o0.e_2.a(i, composer, 0), Arrays.copyOf(objArr2, 2));
        sg.t_2.g(string, "format(this, *args)");
        TextComponents.FieldErrorText(0, 2, composer, null, string);
        if (G.n_2.M()) {
            G.n_2.W();
        }
        return dg.L_2.a;
    }
}
