/*
 * Builds a FavoritePlace from the five decoded columns of one FavoritePlace row;
 * FavoritePlaceQueries uses it as the default row mapper for the lookup by id. invoke casts and
 * unwraps the untyped arguments, and map checks the required values and constructs the result.
 */
package app.data;

import app.geo.Coordinate;

import app.model.id.FavoritePlaceId;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

final class FavoritePlaceByIdMapper implements Function5 {
    public static final FavoritePlaceByIdMapper INSTANCE = new FavoritePlaceByIdMapper();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Arguments come in SELECT column order: FavoritePlaceId, a Number for the city, Coordinate, name,
        // then a nullable Integer.
        return map(((FavoritePlaceId) obj).getValue(), ((Number) obj2).intValue(), (Coordinate) obj3, (String) obj4, (Integer) obj5);
    }

    /**
     * Only userIndex may be null and is passed through unchanged; the constructor receives null as
     * its final argument.
     */
    public final FavoritePlace map(String id, int cityId, Coordinate location, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id_");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoritePlace(id, cityId, location, name, userIndex, null);
    }
}
