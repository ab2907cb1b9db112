/*
 * Koin definition lambda for the TopicSubscriber singleton. create only null-checks the scope and
 * parameters, then returns a new PushTopicSubscriber. invoke casts Koin's untyped arguments and
 * delegates to create.
 */
package app.push;


import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TopicSubscriberFactory implements Function2 {
    public TopicSubscriberFactory() {
    }

    public final Object create(final Scope $this$single, final ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PushTopicSubscriber();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
