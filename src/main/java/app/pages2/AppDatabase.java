/*
 * Declares the database entry point: an AppDatabase exposes one query object each for alerts,
 * messages, places, routes, stops and transports, and inherits transaction handling from
 * Transacter. Instances are not built directly; callers go through the Companion factory, which
 * hands both schema lookup and construction to DatabaseFactory, keyed by AppDatabase's Kotlin
 * class.
 */
package app.pages2;

import app.cash.sqldelight.Transacter;

import app.data.Alert;
import app.data.AlertQueries;
import app.data.Message;
import app.data.MessageQueries;
import app.data.Place;
import app.data.PlaceQueries;
import app.data.Route;
import app.data.RouteQueries;
import app.data.Stop;
import app.data.StopQueries;
import app.data.Transport;
import app.data.TransportQueries;

import app.db.DatabaseFactory;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public interface AppDatabase extends Transacter {
    /**
     * Companion points at the single Factory instance, so schema() and create(...) are reached as
     * AppDatabase.Companion.schema() and AppDatabase.Companion.create(...).
     */
    AppDatabase.Factory Companion = AppDatabase.Factory.instance;

    AlertQueries getAlertQueries();

    MessageQueries getMessageQueries();

    PlaceQueries getPlaceQueries();

    RouteQueries getRouteQueries();

    StopQueries getStopQueries();

    TransportQueries getTransportQueries();

    public static final class Factory {
        static final AppDatabase.Factory instance = new AppDatabase.Factory();

        private Factory() {
        }

        public final SqlSchema schema() {
            return DatabaseFactory.getSchema(Reflection.getOrCreateKotlinClass(AppDatabase.class));
        }

        /**
         * Every argument is required: each is checked in turn, and a null one throws before
         * DatabaseFactory is reached, so no partly built database can result. The driver and the
         * six adapters are passed on in the same order they arrive.
         */
        public final AppDatabase create(SqlDriver driver, Alert.AlertAdapters alertAdapter, Message.MessageAdapters messageAdapter, Place.PlaceAdapter placeAdapter, Route.RouteAdapter routeAdapter, Stop.StopAdapter stopAdapter, Transport.Adapters transportAdapter) {
            Intrinsics.checkNotNullParameter(driver, "driver");
            Intrinsics.checkNotNullParameter(alertAdapter, "AlertAdapter");
            Intrinsics.checkNotNullParameter(messageAdapter, "MessageAdapter");
            Intrinsics.checkNotNullParameter(placeAdapter, "PlaceAdapter");
            Intrinsics.checkNotNullParameter(routeAdapter, "RouteAdapter");
            Intrinsics.checkNotNullParameter(stopAdapter, "StopAdapter");
            Intrinsics.checkNotNullParameter(transportAdapter, "TransportAdapter");
            return DatabaseFactory.newDatabase(Reflection.getOrCreateKotlinClass(AppDatabase.class), driver, alertAdapter, messageAdapter, placeAdapter, routeAdapter, stopAdapter, transportAdapter);
        }
    }
}
