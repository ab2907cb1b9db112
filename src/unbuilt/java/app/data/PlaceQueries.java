package app.data;

import Z1.i_2;

import d2.d_2;
import d2.e_2;

import rg.l_2;

import dg.L_2;

import sg.t_2;

/**
 * Data-access class for the Place table. Each write reports the table name "Place" through u(...),
 * so queries registered on "Place" can refresh.
 */
public final class PlaceQueries extends i_2 {
    private final Place.PlaceAdapter placeAdapter;

    public PlaceQueries(d_2 driver, Place.PlaceAdapter placeAdapter) {
        super(driver);
        t_2.h(driver, "driver");
        t_2.h(placeAdapter, "PlaceAdapter");
        this.placeAdapter = placeAdapter;
    }

    public void insert(Place place) {
        t_2.h(place, "Place");
        t().r0(
                -1565170929,
                "INSERT OR REPLACE INTO Place (id, name, address, location) VALUES (?, ?, ?, ?)",
                4,
                statement -> bindPlace(this, place, (e_2) statement)
        );
        u(-1565170929, emit -> notifyPlaceListeners((l_2) emit));
    }

    public void deleteAll() {
        // Runs the statement through the driver's default-argument form, without bound parameters
        d_2.a_2.a(t(), 1606464311, "DELETE FROM Place", 0, null, 8, null);
        // Notifies "Place" listeners even when no rows were deleted.
        u(1606464311, emit -> notifyPlace((l_2) emit));
    }

    /**
     * Placeholders are bound in column order, with indexes starting at 0. Location goes through
     * the adapter and is stored as a string.
     */
    private static L_2 bindPlace(PlaceQueries queries, Place place, e_2 statement) {
        statement.c(0, (Long)queries.placeAdapter.getIdAdapter().a(place.getId()));
        statement.bindString(1, place.getName());
        statement.bindString(2, place.getAddress());
        statement.bindString(3, (String)queries.placeAdapter.getLocationAdapter().a(place.getLocation()));
        return L_2.a;
    }

    private static L_2 notifyPlace(l_2 emit) {
        t_2.h(emit, "emit");
        emit.M("Place");
        return L_2.a;
    }

    private static L_2 notifyPlaceListeners(l_2 emit) {
        t_2.h(emit, "emit");
        emit.M("Place");
        return L_2.a;
    }
}
