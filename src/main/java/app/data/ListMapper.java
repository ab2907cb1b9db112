/*
 * Turns the seven decoded values of one FavoriteSchedule row into a FavoriteSchedule, and is the
 * default mapper for the whole-table list query.
 */
package app.data;

import app.model.id.FavoriteScheduleId;

import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ListMapper implements Function7 {
   public static final ListMapper INSTANCE = new ListMapper();

   public final FavoriteSchedule create(String id, int cityId, int routeId, int stopId, int direction, String name, Integer userIndex) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      return new FavoriteSchedule(id, cityId, routeId, stopId, direction, name, userIndex, (DefaultConstructorMarker)null);
   }

   @Override
   public Object invoke(final Object id, final Object cityId, final Object routeId, final Object stopId, final Object direction, final Object name, final Object userIndex) {
      // The argument casts need a FavoriteScheduleId id and Number integer columns; name must be a
      // String and userIndex an Integer or null.
      return this.create(((FavoriteScheduleId)id).getValue(), ((Number)cityId).intValue(), ((Number)routeId).intValue(), ((Number)stopId).intValue(), ((Number)direction).intValue(), (String)name, (Integer)userIndex);
   }
}
