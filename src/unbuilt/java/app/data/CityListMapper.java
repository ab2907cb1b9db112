package app.data;

import ids.FavoriteScheduleId;

import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the seven adapter-decoded column values into a FavoriteSchedule. The id must arrive as a
 * FavoriteScheduleId and the numeric columns as Numbers, or the casts throw ClassCastException.
 */
final class CityListMapper implements Function7 {
   public static final CityListMapper INSTANCE = new CityListMapper();

   public final FavoriteSchedule create(String id, int cityId, int routeId, int stopId, int direction, String name, Integer userIndex) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      return new FavoriteSchedule(id, cityId, routeId, stopId, direction, name, userIndex, (DefaultConstructorMarker)null);
   }

   @Override
   public Object invoke(final Object id, final Object cityId, final Object routeId, final Object stopId, final Object direction, final Object name, final Object userIndex) {
      return this.create(((FavoriteScheduleId)id).unbox(), ((Number)cityId).intValue(), ((Number)routeId).intValue(), ((Number)stopId).intValue(), ((Number)direction).intValue(), (String)name, (Integer)userIndex);
   }
}
