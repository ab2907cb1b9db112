/*
 * Koin definition lambda that builds the single CityManager. create resolves a TopicSubscriber
 * from the scope and wraps it. invoke only casts the untyped arguments and forwards them to
 * create.
 */
package app.push;


import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class CityManagerFactory implements Function2 {
    public CityManagerFactory() {
    }

    public final Object create(final Scope $this$single, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // This lookup relies on the TopicSubscriber binding, which PushModule pulls in by
        // including ServiceModule.
        TopicSubscriber subscriber = (TopicSubscriber)$this$single.get(Reflection.getOrCreateKotlinClass(TopicSubscriber.class), null, null);
        return new CityManager(subscriber);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
