package app.data;

import Z1.i_2;

import d2.d_2;
import d2.e_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data-access class for the Place table. Each write reports the table name "Place" through u(...),
 * so queries registered on "Place" can refresh.
 */
public final class PlaceQueries extends i_2 {
    private final Place.PlaceAdapter placeAdapter;

    public PlaceQueries(d_2 driver, Place.PlaceAdapter placeAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(placeAdapter, "PlaceAdapter");
        this.placeAdapter = placeAdapter;
    }

    public void insert(Place place) {
        Intrinsics.checkNotNullParameter(place, "Place");
        t().r0(
                -1565170929,
                "INSERT OR REPLACE INTO Place (id, name, address, location) VALUES (?, ?, ?, ?)",
                4,
                statement -> bindPlace(this, place, (e_2) statement)
        );
        u(-1565170929, emit -> notifyPlaceListeners((Function1) emit));
    }

    public void deleteAll() {
        // Runs the statement through the driver's default-argument form, without bound parameters
        d_2.a_2.a(t(), 1606464311, "DELETE FROM Place", 0, null, 8, null);
        // Notifies "Place" listeners even when no rows were deleted.
        u(1606464311, emit -> notifyPlace((Function1) emit));
    }

    /**
     * Placeholders are bound in column order, with indexes starting at 0. Location goes through
     * the adapter and is stored as a string.
     */
    private static Unit bindPlace(PlaceQueries queries, Place place, e_2 statement) {
        statement.c(0, (Long)queries.placeAdapter.getIdAdapter().a(place.getId()));
        statement.bindString(1, place.getName());
        statement.bindString(2, place.getAddress());
        statement.bindString(3, (String)queries.placeAdapter.getLocationAdapter().a(place.getLocation()));
        return Unit.INSTANCE;
    }

    private static Unit notifyPlace(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.M("Place");
        return Unit.INSTANCE;
    }

    private static Unit notifyPlaceListeners(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.M("Place");
        return Unit.INSTANCE;
    }
}
