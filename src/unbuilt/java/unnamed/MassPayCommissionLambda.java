/*
 * Three-argument composable body that takes a z.J_2 scope, a composer and change flags, and calls
 * MassPayCommissionContent.content with the stored theme and PayBillsViewModel.
 */
package unnamed;

import G.Composer;
import G.ComposerKt;
import dg.Unit;
import rg.Function3;
import sg.Intrinsics;
import sg.Lambda;

public final class MassPayCommissionLambda extends Lambda implements Function3 {
    public final PayBillsViewModel commissionState;
    public final w.W_2 theme;

    /**
     * The constructor takes the theme first and the view model second, the reverse of the field
     * order.
     */
    public MassPayCommissionLambda(w.W_2 theme, PayBillsViewModel payBillsViewModel) {
        super(3);
        this.commissionState = payBillsViewModel;
        this.theme = theme;
    }

    @Override // Function3
    public final Object K(Object it, Object obj2, Object num) {
        z.J_2 column = (z.J_2) it;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) num).intValue();
        Intrinsics.h(column, "it");
        // The content runs unless the flags masked with 81 equal 16 and v() is true. For example,
        // flags 16 with v() true call C() and return, while flags 17 always reach the content.
        if ((intValue & 81) != 16 || !composer2.v()) {
            if (ComposerKt.M()) {
                ComposerKt.X(-1740664033, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayCommissionScreen.<anonymous> (MassPayCommissionScreen.kt:80)");
            }
            PayBillsViewModel viewModel = this.commissionState;
            MassPayCommissionContent.content(8, this.theme, composer2, viewModel);
            if (ComposerKt.M()) {
                ComposerKt.W();
            }
            return Unit.a;
        }
        composer2.C();
        return Unit.a;
    }
}
