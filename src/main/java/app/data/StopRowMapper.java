package app.data;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import app.model.id.FavoriteStopId;

/**
 * Default mapper for cityList; it turns a decoded row into a FavoriteStop.
 */
final class StopRowMapper implements Function5 {
    public static final StopRowMapper instance = new StopRowMapper();

    private StopRowMapper() {
    }

    public final FavoriteStop map(String id, int stopId, int cityId, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoriteStop(id, stopId, cityId, name, userIndex, null);
    }

    @Override
    public Object invoke(Object id, Object stopId, Object cityId, Object name, Object userIndex) {
        // The id arrives as a FavoriteStopId and is unwrapped to its String value; the numeric ids are
        // narrowed to int.
        return map(((FavoriteStopId) id).getValue(), ((Number) stopId).intValue(), ((Number) cityId).intValue(), (String) name, (Integer) userIndex);
    }
}
