/*
 * Adapts the component's child factory into a two-argument Kotlin function object that can be
 * handed to the child stack. invoke casts its raw arguments to a Config and a ComponentContext,
 * and createChild rejects nulls. The call then ends in NearByFeatureComponentImpl.childFactory on
 * the component held as receiver.
 */
package nearby;

import com.arkivanov.decompose.ComponentContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.nearby.NearByFeatureComponent;

final class ChildFactoryReference extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object configuration, Object componentContext) {
        return this.createChild((NearByFeatureComponentImpl.Config) configuration, (ComponentContext) componentContext);
    }

    /**
     * The receiver is the owning NearByFeatureComponentImpl, and the arity of 2 matches the two
     * parameters that invoke takes.
     */
    ChildFactoryReference(Object receiver) {
        super(2, receiver, NearByFeatureComponentImpl.class, "childFactory", "childFactory(Lcom/fenlazo/shared/feature/nearby/main/impl/NearByFeatureComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/nearby/main/api/NearByFeatureComponent$Child;", 0);
    }

    public final NearByFeatureComponent.Content createChild(NearByFeatureComponentImpl.Config configuration, ComponentContext componentContext) {
        Intrinsics.checkNotNullParameter(configuration, "p0");
        Intrinsics.checkNotNullParameter(componentContext, "p1");
        return NearByFeatureComponentImpl.childFactory((NearByFeatureComponentImpl) this.receiver, configuration, componentContext);
    }
}
