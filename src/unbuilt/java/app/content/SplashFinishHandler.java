package app.content;

import splash.SplashResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the result the splash screen reports to splashFinish, which rebuilds the stack; a null
 * result throws.
 */
final class SplashFinishHandler extends FunctionReferenceImpl implements Function1 {
    SplashFinishHandler(Object obj) {
        super(1, obj, ContentComponentImpl.class, "splashFinish", "splashFinish(Lcom/fenlazo/shared/feature/splash/impl/SplashResult;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        handleSplashResult((SplashResult) p1);
        return Unit.INSTANCE;
    }

    public final void handleSplashResult(SplashResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ContentComponentImpl.handleSplashResult((ContentComponentImpl) this.receiver, p0);
    }
}
