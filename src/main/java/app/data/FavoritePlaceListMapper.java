/*
 * Builds a FavoritePlace from each row of the all-rows query in FavoritePlaceQueries. invoke
 * unwraps the FavoritePlaceId to its string and narrows the city number to an int, then map checks
 * the values and constructs the result.
 */
package app.data;

import app.geo.Coordinate;

import app.model.id.FavoritePlaceId;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

final class FavoritePlaceListMapper implements Function5 {
    public static final FavoritePlaceListMapper INSTANCE = new FavoritePlaceListMapper();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // A null id or city argument fails here, on getValue or intValue, before map runs.
        return map(((FavoritePlaceId) obj).getValue(), ((Number) obj2).intValue(), (Coordinate) obj3, (String) obj4, (Integer) obj5);
    }

    /**
     * id, location and name must be non-null, while a null userIndex is kept as null.
     */
    public final FavoritePlace map(String id, int cityId, Coordinate location, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoritePlace(id, cityId, location, name, userIndex, null);
    }
}
