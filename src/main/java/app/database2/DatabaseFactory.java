/*
 * Supplies SQL drivers for a general database and for a database keyed by city id.
 */
package app.database2;

import app.cash.sqldelight.db.SqlDriver;

public interface DatabaseFactory {
   SqlDriver createDatabase();

   SqlDriver createCityDatabase(String cityId);
}
