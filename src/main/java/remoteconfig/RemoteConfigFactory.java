/*
 * Koin definition function that builds a new FirebaseRemoteConfigSource on every invocation.
 * Sharing of that instance comes from the singleton definition that uses this factory.
 */
package remoteconfig;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

public final class RemoteConfigFactory implements Function2 {
    @Override
    public Object invoke(Object scope, Object parameters) {
        // Koin passes the scope and parameter holder untyped, so they are cast first.
        return create((Scope) scope, (ParametersHolder) parameters);
    }

    public final Object create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new FirebaseRemoteConfigSource();
    }
}
