package app.data;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import app.model.id.FavoriteStopId;

/**
 * Default mapper for getStop; it builds a FavoriteStop from a decoded row.
 */
final class StopByIdRowMapper implements Function5 {
    public static final StopByIdRowMapper instance = new StopByIdRowMapper();

    private StopByIdRowMapper() {
    }

    public final FavoriteStop map(String id, int stopId, int cityId, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id_");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoriteStop(id, stopId, cityId, name, userIndex, null);
    }

    @Override
    public Object invoke(Object id, Object stopId, Object cityId, Object name, Object userIndex) {
        // Expects a FavoriteStopId id and Number ids from the id and city adapters; any other type
        // fails the cast.
        return map(((FavoriteStopId) id).getValue(), ((Number) stopId).intValue(), ((Number) cityId).intValue(), (String) name, (Integer) userIndex);
    }
}
