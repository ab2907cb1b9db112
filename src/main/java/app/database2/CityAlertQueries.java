/*
 * Opens a per-city database and attaches a column adapter bundle to each of its tables.
 * queryAlerts asks the injected DatabaseFactory for a driver scoped to the given city id, builds
 * one adapter bundle per table, and hands the driver and bundles to the generated database's
 * companion create method. Most converters are shared singletons; the map, period and entity
 * converters come from the constructor, so the caller decides how those columns are encoded.
 */
package app.database2;

import app.pages2.AppDatabase;
import app.convert.IntLongConverter;
import app.data.Alert;
import app.data.Message;
import app.data.Place;
import app.data.Route;
import app.data.Stop;
import app.data.Transport;
import app.db.converters.DoublePairConverter;
import app.db.converters.IntListConverter;
import app.db.converters.JsonListConverter;
import app.db.converters.JsonSerializableListConverter;
import app.db.converters.LongValueConverter;
import app.db.converters.MapConverter;
import app.cash.sqldelight.db.SqlDriver;

public final class CityAlertQueries {
   private final DatabaseFactory factory;
   private final MapConverter mapColumnAdapter;
   private final JsonListConverter alertPeriodAdapter;
   private final JsonSerializableListConverter alertEntityAdapter;

   public CityAlertQueries(DatabaseFactory factory, MapConverter mapColumnAdapter, JsonListConverter alertPeriodAdapter, JsonSerializableListConverter alertEntityAdapter) {
      this.factory = factory;
      this.mapColumnAdapter = mapColumnAdapter;
      this.alertPeriodAdapter = alertPeriodAdapter;
      this.alertEntityAdapter = alertEntityAdapter;
   }

   /**
    * Nothing is cached here: each call asks the factory for a driver again and rebuilds every
    * adapter, so callers that want a single instance must keep the result.
    */
   public final AppDatabase queryAlerts(String cityId) {
      AppDatabase.Factory companion = AppDatabase.Companion;
      SqlDriver driver = this.factory.createCityDatabase(cityId);
      Stop.StopAdapter stopsAdapter = new Stop.StopAdapter(IntLongConverter.INSTANCE, DoublePairConverter.INSTANCE, IntListConverter.INSTANCE);
      Transport.Adapters transportsAdapters = new Transport.Adapters(IntLongConverter.INSTANCE, IntLongConverter.INSTANCE);
      Place.PlaceAdapter placesAdapter = new Place.PlaceAdapter(IntLongConverter.INSTANCE, DoublePairConverter.INSTANCE);
      Route.RouteAdapter routesAdapter = new Route.RouteAdapter(IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE);
      // The one map converter fills all three trailing alert slots; the arguments are positional
      // and must follow the adapter constructor's column order.
      Alert.AlertAdapters alertsAdapters = new Alert.AlertAdapters(IntLongConverter.INSTANCE, this.alertPeriodAdapter, this.alertEntityAdapter, this.mapColumnAdapter, this.mapColumnAdapter, this.mapColumnAdapter);
      Message.MessageAdapters messagesAdapters = new Message.MessageAdapters(IntLongConverter.INSTANCE, LongValueConverter.INSTANCE, LongValueConverter.INSTANCE, this.mapColumnAdapter, this.mapColumnAdapter);
      // Arguments follow create's parameter order, which is alphabetical by table, not the order
      // the adapters are built in above.
      return companion.create(driver, alertsAdapters, messagesAdapters, placesAdapter, routesAdapter, stopsAdapter, transportsAdapters);
   }
}
