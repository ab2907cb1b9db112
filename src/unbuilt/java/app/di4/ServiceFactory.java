package app.di4;

import Oh.a_2;

import Rh.b_2;

import app.db.converters.JsonListConverter;
import app.db.converters.JsonSerializableListConverter;
import app.db.converters.MapConverter;
import app.database2.CityAlertQueries;
import app.database2.DatabaseFactory;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Builds CityAlertQueries from DatabaseFactory and the three converter singletons, which must all
 * be registered before first resolution.
 */
public final class ServiceFactory implements p_2 {
    public final Object cityAlertQueriesInstance(b_2 scope, a_2 it) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(it, "it");
        // Dependencies are fetched first and cast afterwards; the cast order has no effect, and
        // any wrong registration surfaces as a ClassCastException here.
        Object factoryObj = scope.g(O_2.b(DatabaseFactory.class), null, null);
        Object mapConv = scope.g(O_2.b(MapConverter.class), null, null);
        Object jsonListConv = scope.g(O_2.b(JsonListConverter.class), null, null);
        JsonSerializableListConverter placesConverter = (JsonSerializableListConverter) scope.g(O_2.b(JsonSerializableListConverter.class), null, null);
        JsonListConverter jsonListConverter = (JsonListConverter) jsonListConv;
        MapConverter mapConverter = (MapConverter) mapConv;
        DatabaseFactory factory = (DatabaseFactory) factoryObj;
        return new CityAlertQueries(factory, mapConverter, jsonListConverter, placesConverter);
    }

    @Override
    public Object s0(Object scope, Object params) {
        return cityAlertQueriesInstance((b_2) scope, (a_2) params);
    }
}
