/*
 * Opens the app-wide database, the one not keyed by city, and attaches a column adapter bundle to
 * each of its tables. openDatabase takes a driver from the injected factory's createDatabase,
 * builds every adapter from stateless converter singletons, and passes everything to the generated
 * database's invoke. Adapter bundles are positional: each constructor takes converters in its
 * table's column order. Adding or reordering a column therefore means updating the matching
 * argument list here.
 */
package app.database2;

import app.convert.IntLongConverter;
import app.data.City;
import app.data.Country;
import app.data.FavoritePlace;
import app.data.FavoriteRoute;
import app.data.FavoriteSchedule;
import app.data.FavoriteStop;
import app.data.FavoriteWay;
import app.data.RecentWay;
import app.data.StaticMap;
import app.data.TransitCard;
import app.db.converters.CodeStringConverter;
import app.db.converters.ColorStringConverter;
import app.db.converters.DoublePairConverter;
import app.db.converters.IdStringConverter;
import app.db.converters.KeyStringConverter;
import app.db.converters.LongValueConverter;
import app.db.converters.NameStringConverter;
import app.db.converters.StringListConverter;
import app.db.converters.TagStringConverter;
import app.cash.sqldelight.db.SqlDriver;
import app.sync3.AppDatabase;

public final class WeatherDatabaseFactory {
   private final DatabaseFactory factory;

   public WeatherDatabaseFactory(DatabaseFactory factory) {
      this.factory = factory;
   }

   /**
    * No caching: each call asks the factory for a driver again and rebuilds every adapter, so a
    * caller wanting one shared database must hold on to the returned object.
    */
   public final AppDatabase openDatabase() {
      AppDatabase.Factory companion = AppDatabase.FACTORY;
      SqlDriver driver = this.factory.createDatabase();
      City.CityAdapter citiesAdapter = new City.CityAdapter(IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, DoublePairConverter.INSTANCE, IntLongConverter.INSTANCE, StringListConverter.INSTANCE, IntLongConverter.INSTANCE);
      Country.CountryAdapter countriesAdapter = new Country.CountryAdapter(IntLongConverter.INSTANCE);
      StaticMap.StaticMapAdapters staticMapsAdapters = new StaticMap.StaticMapAdapters(IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, LongValueConverter.INSTANCE);
      FavoriteRoute.FavoriteRouteAdapters favoriteRoutesAdapters = new FavoriteRoute.FavoriteRouteAdapters(NameStringConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE);
      FavoritePlace.FavoritePlaceAdapter favoritePlacesAdapter = new FavoritePlace.FavoritePlaceAdapter(IdStringConverter.INSTANCE, IntLongConverter.INSTANCE, DoublePairConverter.INSTANCE, IntLongConverter.INSTANCE);
      FavoriteSchedule.FavoriteScheduleAdapter favoriteSchedulesAdapter = new FavoriteSchedule.FavoriteScheduleAdapter(CodeStringConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE);
      FavoriteStop.FavoriteStopAdapter favoriteStopsAdapter = new FavoriteStop.FavoriteStopAdapter(TagStringConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE, IntLongConverter.INSTANCE);
      // Favorite ways and recent ways take the same converters in their first four slots and
      // differ only in the last, IntLongConverter here against LongValueConverter for recent ways.
      FavoriteWay.FavoriteWayAdapters favoriteWaysAdapters = new FavoriteWay.FavoriteWayAdapters(ColorStringConverter.INSTANCE, IntLongConverter.INSTANCE, DoublePairConverter.INSTANCE, DoublePairConverter.INSTANCE, IntLongConverter.INSTANCE);
      RecentWay.ColumnAdapters recentWaysAdapters = new RecentWay.ColumnAdapters(ColorStringConverter.INSTANCE, IntLongConverter.INSTANCE, DoublePairConverter.INSTANCE, DoublePairConverter.INSTANCE, LongValueConverter.INSTANCE);
      TransitCard.TransitCardAdapter transitCardsAdapter = new TransitCard.TransitCardAdapter(KeyStringConverter.INSTANCE, IntLongConverter.INSTANCE);
      // Arguments follow invoke's parameter order, which is alphabetical by table (cities through
      // transitCards), not the order the adapters are built in above.
      return companion.invoke(driver, citiesAdapter, countriesAdapter, favoritePlacesAdapter, favoriteRoutesAdapters, favoriteSchedulesAdapter, favoriteStopsAdapter, favoriteWaysAdapters, recentWaysAdapters, staticMapsAdapters, transitCardsAdapter);
   }
}
