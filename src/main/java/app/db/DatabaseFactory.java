/*
 * Static entry points for the database layer. getSchema returns the one Schema singleton from
 * app.db.AppDatabase. newDatabase builds that class over a driver and six per-table adapters, and
 * returns it typed as the app.pages2.AppDatabase interface.
 */
package app.db;

import kotlin.reflect.KClass;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import app.data.Alert;
import app.data.Message;
import app.data.Place;
import app.data.Route;
import app.data.Stop;
import app.data.Transport;

import app.pages2.AppDatabase;

public abstract class DatabaseFactory {
    public static final SqlSchema getSchema(KClass scope) {
        return app.db.AppDatabase.Schema.INSTANCE;
    }

    public static final AppDatabase newDatabase(
            KClass scope,
            SqlDriver driver,
            Alert.AlertAdapters AlertAdapter,
            Message.MessageAdapters MessageAdapter,
            Place.PlaceAdapter PlaceAdapter,
            Route.RouteAdapter RouteAdapter,
            Stop.StopAdapter StopAdapter,
            Transport.Adapters TransportAdapter
    ) {
        // The class is named in full because the imported AppDatabase here is the interface.
        return new app.db.AppDatabase(driver, AlertAdapter, MessageAdapter, PlaceAdapter, RouteAdapter, StopAdapter, TransportAdapter);
    }
}
