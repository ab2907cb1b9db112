package app.data;

import app.geo.Coordinate;

import app.model.id.TrackRecord;

import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a FavoriteWay from the six decoded column values of one row, and FavoriteWayQueries uses
 * INSTANCE as the default mapper for getAll. invoke casts each argument and takes the id's string
 * value from its TrackRecord, then create null-checks the reference fields and constructs the
 * object.
 */
final class ListRowMapper implements Function6 {
   public static final ListRowMapper INSTANCE = new ListRowMapper();

   public final FavoriteWay create(String id, int cityId, Coordinate start, Coordinate finish, String name, Integer userIndex) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      Intrinsics.checkNotNullParameter(name, "name");
      return new FavoriteWay(id, cityId, start, finish, name, userIndex, (DefaultConstructorMarker)null);
   }

   @Override
   public Object invoke(Object id, Object cityId, Object start, Object finish, Object name, Object userIndex) {
      // The casts rely on the argument order used by the cursor lambda. A wrong type at any
      // position throws ClassCastException.
      return this.create(((TrackRecord)id).getValue(), ((Number)cityId).intValue(), (Coordinate)start, (Coordinate)finish, (String)name, (Integer)userIndex);
   }
}
