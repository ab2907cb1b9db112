/*
 * Writes rows of the Place table through a SQLDelight driver: insert binds a Place's four fields,
 * passing id and location through the adapters in placeAdapter, and deleteAll empties the table.
 * After each write, notifyQueries emits the Place table name so that queries listening on Place
 * are told to refresh. No read queries are defined here.
 */
package app.data;

import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceQueries extends TransacterImpl {
    private final Place.PlaceAdapter placeAdapter;

    public PlaceQueries(SqlDriver driver, Place.PlaceAdapter placeAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(placeAdapter, "PlaceAdapter");
        this.placeAdapter = placeAdapter;
    }

    public void insert(Place place) {
        Intrinsics.checkNotNullParameter(place, "Place");
        // INSERT OR REPLACE means an existing id is overwritten rather than rejected; the id
        // adapter must encode to Long and the location adapter to String.
        getDriver().execute(
                -1565170929,
                "INSERT OR REPLACE INTO Place (id, name, address, location) VALUES (?, ?, ?, ?)",
                4,
                statement -> bindPlace(this, place, (SqlPreparedStatement) statement)
        );
        // Runs after the statement, so listeners see the row already stored.
        notifyQueries(-1565170929, emit -> notifyPlaceListeners((Function1) emit));
    }

    public void deleteAll() {
        // Runs the statement through the driver's default-argument form, without bound parameters
        getDriver().execute(1606464311, "DELETE FROM Place", 0, null);
        // Called whether or not any row was deleted, so Place listeners hear of every deleteAll.
        notifyQueries(1606464311, emit -> notifyPlace((Function1) emit));
    }

    /**
     * Parameters 0 to 3 follow the column order id, name, address, location; name and address are
     * bound as they are, without an adapter.
     */
    private static Unit bindPlace(PlaceQueries queries, Place place, SqlPreparedStatement statement) {
        statement.bindLong(0, (Long)queries.placeAdapter.getIdAdapter().encode(place.getId()));
        statement.bindString(1, place.getName());
        statement.bindString(2, place.getAddress());
        statement.bindString(3, (String)queries.placeAdapter.getLocationAdapter().encode(place.getLocation()));
        return Unit.INSTANCE;
    }

    private static Unit notifyPlace(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("Place");
        return Unit.INSTANCE;
    }

    private static Unit notifyPlaceListeners(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("Place");
        return Unit.INSTANCE;
    }
}
