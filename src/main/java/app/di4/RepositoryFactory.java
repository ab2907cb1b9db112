/*
 * Container definition for the WeatherDatabaseFactory singleton: invoke casts its two arguments
 * and forwards them to weatherDatabaseFactoryInstance, which wraps the DatabaseFactory resolved
 * from the scope. If DatabaseFactory has no definition, resolution fails on the first request.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.database2.DatabaseFactory;
import app.database2.WeatherDatabaseFactory;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RepositoryFactory implements Function2 {
    public final Object weatherDatabaseFactoryInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WeatherDatabaseFactory((DatabaseFactory) scope.get(Reflection.getOrCreateKotlinClass(DatabaseFactory.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return weatherDatabaseFactoryInstance((Scope) scope, (ParametersHolder) params);
    }
}
