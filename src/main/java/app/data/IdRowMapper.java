/*
 * Builds a FavoriteWay from the six decoded column values of one row, and FavoriteWayQueries uses
 * INSTANCE as the default mapper for getById. invoke casts the untyped arguments and unwraps the
 * TrackRecord id, then create null-checks the reference fields and builds the object.
 */
package app.data;

import app.geo.Coordinate;

import app.model.id.TrackRecord;

import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class IdRowMapper implements Function6 {
   public static final IdRowMapper INSTANCE = new IdRowMapper();

   public final FavoriteWay create(String id_, int cityId, Coordinate start, Coordinate finish, String name, Integer userIndex) {
      Intrinsics.checkNotNullParameter(id_, "id_");
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      Intrinsics.checkNotNullParameter(name, "name");
      return new FavoriteWay(id_, cityId, start, finish, name, userIndex, (DefaultConstructorMarker)null);
   }

   @Override
   public Object invoke(Object id_, Object cityId, Object start, Object finish, Object name, Object userIndex) {
      // The cast order mirrors the cursor lambda: id, cityId, start, finish, name and a nullable
      // userIndex. A mismatched type throws ClassCastException.
      return this.create(((TrackRecord)id_).getValue(), ((Number)cityId).intValue(), (Coordinate)start, (Coordinate)finish, (String)name, (Integer)userIndex);
   }
}
