/*
 * Adapts the component's child factory into a two-argument Kotlin function that childStack can
 * call. invoke casts its untyped arguments to a Config and a ComponentContext and null-checks
 * them. It then forwards them to TransitOtherComponentImpl.createChild on the bound receiver, so
 * each stack entry is turned into a Child by the component's own private factory.
 */
package cardlist;

import api.TransitOtherFeatureComponent;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChildFactoryReference extends FunctionReferenceImpl implements Function2 {
     ChildFactoryReference(Object receiver) {
        // Binds the component passed in as the receiver, with arity 2; createChildFromConfig later
        // casts this receiver back to TransitOtherComponentImpl.
        super(2, receiver, TransitOtherComponentImpl.class, "factory", "factory(Lcom/fenlazo/shared/feature/transit/main/other/impl/TransitOtherFeatureComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/transit/main/other/api/TransitOtherFeatureComponent$Child;", 0);
    }

    public final TransitOtherFeatureComponent.Child createChildFromConfig(TransitOtherComponentImpl.Config p0, ComponentContext p1) {
        Intrinsics.checkNotNullParameter(p0,"p0");
        Intrinsics.checkNotNullParameter(p1,"p1");
        return TransitOtherComponentImpl.createChild((TransitOtherComponentImpl)this.receiver, p0, p1);
    }

    public Object invoke(Object navConfig, Object componentContext) {
        return this.createChildFromConfig((TransitOtherComponentImpl.Config)navConfig, (ComponentContext) componentContext);
    }
}
