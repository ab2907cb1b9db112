/*
 * Zero-argument function object with one shared static instance. Its f() returns Unit.a and has no
 * other effect.
 */
package unnamed;

import dg.Unit;
import rg.Function0;
import sg.Lambda;

public final class EmptyActionLambda extends Lambda implements Function0 {
    public static final EmptyActionLambda instance = new EmptyActionLambda();

    public EmptyActionLambda() {
        super(0);
    }

    @Override // Function0
    public final Object f() {
        return Unit.a;
    }
}
