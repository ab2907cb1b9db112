package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.JsonListConverter;
import app.db.converters.JsonSerializableListConverter;
import app.db.converters.MapConverter;
import app.database2.CityAlertQueries;
import app.database2.DatabaseFactory;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds CityAlertQueries from DatabaseFactory and the three converter singletons, which must all
 * be registered before first resolution.
 */
public final class ServiceFactory implements Function2 {
    public final Object cityAlertQueriesInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dependencies are fetched first and cast afterwards; the cast order has no effect, and
        // any wrong registration surfaces as a ClassCastException here.
        Object factoryObj = scope.g(Reflection.getOrCreateKotlinClass(DatabaseFactory.class), null, null);
        Object mapConv = scope.g(Reflection.getOrCreateKotlinClass(MapConverter.class), null, null);
        Object jsonListConv = scope.g(Reflection.getOrCreateKotlinClass(JsonListConverter.class), null, null);
        JsonSerializableListConverter placesConverter = (JsonSerializableListConverter) scope.g(Reflection.getOrCreateKotlinClass(JsonSerializableListConverter.class), null, null);
        JsonListConverter jsonListConverter = (JsonListConverter) jsonListConv;
        MapConverter mapConverter = (MapConverter) mapConv;
        DatabaseFactory factory = (DatabaseFactory) factoryObj;
        return new CityAlertQueries(factory, mapConverter, jsonListConverter, placesConverter);
    }

    @Override
    public Object s0(Object scope, Object params) {
        return cityAlertQueriesInstance((Scope) scope, (ParametersHolder) params);
    }
}
