/*
 * Supplies the CityAlertQueries singleton to the container: invoke casts its arguments and calls
 * cityAlertQueriesInstance, which resolves four dependencies from the scope and passes them to the
 * CityAlertQueries constructor. create is a separate builder for DatabaseProvider, and invoke
 * never calls it.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.db.converters.JsonListConverter;
import app.db.converters.JsonSerializableListConverter;
import app.db.converters.MapConverter;
import android.content.Context;
import app.database2.CityAlertQueries;
import app.database2.DatabaseFactory;
import app.database2.DatabaseProvider;
import storage.sync.SyncCountryTimeStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds CityAlertQueries from DatabaseFactory and the three converter singletons, which must all
 * be registered before first resolution. create builds a DatabaseProvider from the Context and
 * SyncCountryTimeStore already held by the container.
 */
public final class ServiceFactory implements Function2 {
    public final Object cityAlertQueriesInstance(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All four gets run before any cast; a type with no definition makes resolution throw
        // here, before CityAlertQueries is built.
        Object factoryObj = scope.get(Reflection.getOrCreateKotlinClass(DatabaseFactory.class), null, null);
        Object mapConv = scope.get(Reflection.getOrCreateKotlinClass(MapConverter.class), null, null);
        Object jsonListConv = scope.get(Reflection.getOrCreateKotlinClass(JsonListConverter.class), null, null);
        JsonSerializableListConverter placesConverter = (JsonSerializableListConverter) scope.get(Reflection.getOrCreateKotlinClass(JsonSerializableListConverter.class), null, null);
        JsonListConverter jsonListConverter = (JsonListConverter) jsonListConv;
        MapConverter mapConverter = (MapConverter) mapConv;
        DatabaseFactory factory = (DatabaseFactory) factoryObj;
        return new CityAlertQueries(factory, mapConverter, jsonListConverter, placesConverter);
    }

    public final Object create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // create resolves Context and SyncCountryTimeStore from the scope it is given; if either
        // has no definition, this get throws.
        Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        SyncCountryTimeStore store = (SyncCountryTimeStore) $this$single.get(Reflection.getOrCreateKotlinClass(SyncCountryTimeStore.class), null, null);
        return new DatabaseProvider(context, store);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // Only the CityAlertQueries path is reached through the container; the cast throws
        // ClassCastException if the first argument is not a Scope.
        return cityAlertQueriesInstance((Scope) scope, (ParametersHolder) params);
    }
}
