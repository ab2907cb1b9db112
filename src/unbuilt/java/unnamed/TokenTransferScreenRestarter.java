/*
 * Calls TokenTransferScreen again with the stored transfer view model, both payment view models
 * and the stored changed flags, on whatever Composer is passed in. The integer argument is read
 * and ignored. The lowest flag bit is set before updateChangedFlags, so the raw stored value is
 * never passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TokenTransferScreenRestarter extends Lambda implements Function2 {
    public final TokenTransferViewModel state;
    public final PaymentViewModel viewModel;
    public final PaymentViewModel2 client;
    public final int $changed;

    public TokenTransferScreenRestarter(TokenTransferViewModel tokenTransferViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, int i) {
        super(2);
        this.state = tokenTransferViewModel;
        this.viewModel = paymentViewModel;
        this.client = paymentViewModel2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        TokenTransferScreenKt.TokenTransferScreen(this.state, this.viewModel, this.client, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
