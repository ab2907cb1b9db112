/*
 * Singleton row mapper for getAllStops. It takes the five decoded column values for one row and
 * builds a FavoriteStop, with invoke casting them and map checking and assembling them.
 */
package app.data;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import app.model.id.FavoriteStopId;

final class StopListRowMapper implements Function5 {
    public static final StopListRowMapper instance = new StopListRowMapper();

    private StopListRowMapper() {
    }

    /**
     * id and name must be non-null; userIndex stays null when the column was NULL.
     */
    public final FavoriteStop map(String id, int stopId, int cityId, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoriteStop(id, stopId, cityId, name, userIndex, null);
    }

    @Override
    public Object invoke(Object id, Object stopId, Object cityId, Object name, Object userIndex) {
        // The casts assume the adapters decode id to FavoriteStopId and the numeric columns to Number.
        return map(((FavoriteStopId) id).getValue(), ((Number) stopId).intValue(), ((Number) cityId).intValue(), (String) name, (Integer) userIndex);
    }
}
