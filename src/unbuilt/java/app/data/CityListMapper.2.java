package app.data;

import app.ids.EntityId;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a FavoriteRoute row of the cityList query to a FavoriteRoute.
 */
final class CityListMapper implements Function5 {
  public static final CityListMapper instance = new CityListMapper();

  /**
   * userIndex may be null; the trailing null fills the last constructor argument.
   */
  public final FavoriteRoute create(final String id, final int routeId, final int cityId,
      final String name, final Integer userIndex) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    return new FavoriteRoute(id, routeId, cityId, name, userIndex, null);
  }

  @Override
  public Object y0(Object id, Object routeId, Object cityId, Object name, Object userIndex) {
    // Unboxes the adapter-produced id and narrows routeId and cityId to int.
    return create(((EntityId) id).unbox(), ((Number) routeId).intValue(),
        ((Number) cityId).intValue(), (String) name, (Integer) userIndex);
  }
}
