/*
 * No-argument callback that does nothing and returns Unit; the single INSTANCE is shared because
 * it holds no state.
 */
package unnamed;

import dg.Unit;
import rg.Function0;
import sg.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
