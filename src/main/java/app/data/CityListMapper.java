package app.data;

import app.model.id.FavoriteRouteId;
import app.model.id.FavoriteScheduleId;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the seven adapter-decoded column values into a FavoriteSchedule. The id must arrive as a
 * FavoriteScheduleId and the numeric columns as Numbers, or the casts throw ClassCastException.
 * As a Function5 it maps a FavoriteRoute row of the cityList query to a FavoriteRoute.
 */
final class CityListMapper implements Function7, Function5 {
   public static final CityListMapper INSTANCE = new CityListMapper();
   public static final CityListMapper instance = INSTANCE;

   public final FavoriteSchedule create(String id, int cityId, int routeId, int stopId, int direction, String name, Integer userIndex) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      return new FavoriteSchedule(id, cityId, routeId, stopId, direction, name, userIndex, (DefaultConstructorMarker)null);
   }

   @Override
   public Object invoke(final Object id, final Object cityId, final Object routeId, final Object stopId, final Object direction, final Object name, final Object userIndex) {
      return this.create(((FavoriteScheduleId)id).getValue(), ((Number)cityId).intValue(), ((Number)routeId).intValue(), ((Number)stopId).intValue(), ((Number)direction).intValue(), (String)name, (Integer)userIndex);
   }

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
  public Object invoke(Object id, Object routeId, Object cityId, Object name, Object userIndex) {
    // Unboxes the adapter-produced id and narrows routeId and cityId to int.
    return create(((FavoriteRouteId) id).getValue(), ((Number) routeId).intValue(),
        ((Number) cityId).intValue(), (String) name, (Integer) userIndex);
  }
}
