/*
 * Function reference bound to a ContentComponentImpl and given to the splash screen. It forwards
 * the screen's non-null Selection to splashFinish, which initialises the store and rebuilds the
 * stack from that result.
 */
package app.content;

import app.di3.Selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SplashFinishHandler extends FunctionReferenceImpl implements Function1 {
    SplashFinishHandler(Object obj) {
        super(1, obj, ContentComponentImpl.class, "splashFinish", "splashFinish(Lcom/fenlazo/shared/feature/splash/impl/Selection;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        handleSelection((Selection) p1);
        return Unit.INSTANCE;
    }

    public final void handleSelection(Selection p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ContentComponentImpl.handleSelection((ContentComponentImpl) this.receiver, p0);
    }
}
