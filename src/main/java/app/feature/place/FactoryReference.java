/*
 * Adapts the component's private child factory to a two-argument function that can be handed to
 * the child stack builder. Each call casts the config and child context, rejects nulls and
 * forwards to the bound component through PlaceFeatureComponentImpl.createChild.
 */
package app.feature.place;

import api.PlaceFeatureComponent;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FactoryReference extends FunctionReferenceImpl implements Function2 {
    FactoryReference(Object obj) {
        // Arity 2 with the component as receiver; invoke below calls the target directly rather
        // than going through these name and signature strings.
        super(2, obj, PlaceFeatureComponentImpl.class, "factory", "factory(Lcom/fenlazo/shared/feature/place/impl/PlaceFeatureComponentImpl$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/place/api/PlaceFeatureComponent$Child;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return createChild((PlaceFeatureComponentImpl.Config) obj, (ComponentContext) obj2);
    }

    public final PlaceFeatureComponent.Child createChild(PlaceFeatureComponentImpl.Config config, ComponentContext childContext) {
        Intrinsics.checkNotNullParameter(config, "p0");
        Intrinsics.checkNotNullParameter(childContext, "p1");
        return PlaceFeatureComponentImpl.createChild((PlaceFeatureComponentImpl) this.receiver, config, childContext);
    }
}
