/*
 * Adapts ContentComponentImpl's child-building method into the two-argument function that the
 * child stack calls for each configuration it has to build; invoke casts both arguments and
 * forwards them, together with the bound component held as the receiver, to
 * ContentComponentImpl.createChild.
 */
package app.content;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.widget.ComponentScreen;

final class ChildFactory extends FunctionReferenceImpl implements Function2 {
    ChildFactory(Object obj) {
        super(2, obj, ContentComponentImpl.class, "childFactory", "childFactory(Lcom/fenlazo/shared/feature/content/impl/ContentComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/content/api/ContentComponent$Child;", 0);
    }

    /**
     * Both arguments must be non-null; the check throws before any screen is built.
     */
    public final ComponentScreen.ComponentItem createChild(ContentComponentImpl.Config p0, ComponentContext p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ContentComponentImpl.createChild((ContentComponentImpl) this.receiver, p0, p1);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return createChild((ContentComponentImpl.Config) o, (ComponentContext) o1);
    }
}
