package app.data;

import app.geo.Coordinate;

import app.model.id.FavoritePlaceId;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the decoded columns of a cityList row into a FavoritePlace. The id arrives as a FavoritePlaceId
 * and is unwrapped back to its string.
 */
final class FavoritePlaceMapper implements Function5 {
    public static final FavoritePlaceMapper INSTANCE = new FavoritePlaceMapper();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Arguments come in SELECT column order; the casts fail if a column adapter decodes to a
        // different type.
        return map(((FavoritePlaceId) obj).getValue(), ((Number) obj2).intValue(), (Coordinate) obj3, (String) obj4, (Integer) obj5);
    }

    public final FavoritePlace map(String id, int cityId, Coordinate location, String name, Integer userIndex) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FavoritePlace(id, cityId, location, name, userIndex, null);
    }
}
