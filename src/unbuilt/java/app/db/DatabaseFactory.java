package app.db;

import app.scope.DbScope;

import app.sql.SqlDriver;
import app.sql.SqlSchema;

import app.data.Alert;
import app.data.Message;
import app.data.Place;
import app.data.Route;
import app.data.Stop;
import app.data.Transport;

import app.pages2.Database;

public abstract class DatabaseFactory {
    /**
     * Returns the same schema singleton whatever scope is passed.
     */
    public static final SqlSchema getSchema(DbScope scope) {
        return AppDatabase.Schema.INSTANCE;
    }

    /**
     * Builds the database from the driver and the per-table adapters; scope is not passed on.
     */
    public static final Database newDatabase(
            DbScope scope,
            SqlDriver driver,
            Alert.AlertAdapters AlertAdapter,
            Message.MessageAdapters MessageAdapter,
            Place.PlaceAdapter PlaceAdapter,
            Route.RouteAdapter RouteAdapter,
            Stop.StopAdapter StopAdapter,
            Transport.Adapters TransportAdapter
    ) {
        return new AppDatabase(driver, AlertAdapter, MessageAdapter, PlaceAdapter, RouteAdapter, StopAdapter, TransportAdapter);
    }
}
